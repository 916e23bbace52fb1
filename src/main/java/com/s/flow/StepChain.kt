package com.s.flow

/** The entry point's step chain, as the flow launcher builds it. */
open class StepChain<T> : com.s.chain.StepChain() {
    fun add(step: Any): StepChain<T> {
        addHandler(step)
        return this
    }
}
