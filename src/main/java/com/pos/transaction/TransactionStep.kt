package com.pos.transaction

/** A step whose work is [execute] on the running flow. */
interface TransactionStep : com.s.chain.Handler {
    fun execute(session: TransactionSession)

    override fun handle(chain: com.s.chain.Chain<*>?, input: Any?) = execute(FlowSession(input as com.s.ed.TransactionFlow<*>))
}

/** The running flow as such a step sees it: its state is the flow's own data. */
private class FlowSession(private val flow: com.s.ed.TransactionFlow<*>) : TransactionSession {
    override fun state(): Any? = flow.data()

    override fun processingData() = flow.processingData()

    override fun fail() = flow.fail()

    override fun complete() = flow.proceed()
}
