package com.sdk.flow

/** An analysis, AFL or check sub-flow's chain, built handler by handler. */
open class ChainBuilder<T> : com.s.chain.StepChain() {
    fun add(handler: com.sdk.chain.Handler): ChainBuilder<T> {
        addHandler(handler)
        return this
    }

    fun append(handler: com.sdk.chain.Handler): ChainBuilder<T> = add(handler)
}
