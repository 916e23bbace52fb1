package com.sdk.flow

/** A card-read or CVM sub-flow's chain, built step by step. */
open class HandlerChain<T> : com.s.chain.StepChain() {
    fun then(step: com.sdk.chain.Handler): HandlerChain<T> {
        addHandler(step)
        return this
    }
}
