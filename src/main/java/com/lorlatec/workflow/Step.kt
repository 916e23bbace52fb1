package com.lorlatec.workflow

/** A step of a workflow: it does its work on the item and hands it on through the chain. */
interface Step<T> : com.s.chain.Handler {
    fun execute(chain: StepChain<T>, item: T)

    @Suppress("UNCHECKED_CAST")
    override fun handle(chain: com.s.chain.Chain<*>?, input: Any?) = execute(chain as StepChain<T>, input as T)
}
