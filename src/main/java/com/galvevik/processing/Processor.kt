package com.galvevik.processing

/** A link that processes a request and hands on through its callback. */
interface Processor : com.s.chain.Handler {
    fun process(callback: ProcessCallback, request: Any?)

    override fun handle(chain: com.s.chain.Chain<*>?, input: Any?) = process(chain as ProcessCallback, input)
}
