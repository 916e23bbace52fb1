package com.pos.transaction

/** A step whose work is [execute] on the running flow. */
interface TransactionStep : com.s.chain.Handler {
    fun execute(session: TransactionSession)

    override fun handle(chain: com.s.chain.Chain<*>?, input: Any?) = execute(input as TransactionSession)
}
