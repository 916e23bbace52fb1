package com.s.pipeline

/** A check or sequence sub-flow's chain, built step by step. */
open class ChainBuilder<T> : com.s.chain.StepChain() {
    fun add(step: com.s.chain.Handler): ChainBuilder<T> {
        addHandler(step)
        return this
    }
}
