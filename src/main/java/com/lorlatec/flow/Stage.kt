package com.lorlatec.flow

/** A stage of the authentication flow: it starts its work on the running flow. */
interface Stage : com.s.chain.Handler {
    fun start(build: StageContext)

    override fun handle(chain: com.s.chain.Chain<*>?, input: Any?) = start(input as StageContext)
}
