package com.pos.pipeline

/** A step of the authentication pipeline: it does its work on the input and hands on through the chain. */
interface Step : com.s.chain.Handler {
    fun process(chain: Chain, input: Any?)

    override fun handle(chain: com.s.chain.Chain<*>?, input: Any?) = process(chain as Chain, input)
}
