package com.s.flow

/** A kernel or sub-flow step chain, built step by step. */
open class ChainBuilder<T> : com.s.chain.StepChain() {
    fun add(step: Any): ChainBuilder<T> {
        addHandler(step)
        return this
    }
}
