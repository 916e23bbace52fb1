package com.s.ed

/** Gives a child flow opened by a flow request the child flow itself as its data. */
class ChildFlowStep : DataResolver<Any> {
    override fun resolve(flow: TransactionFlow<Any>): Any = flow
}
