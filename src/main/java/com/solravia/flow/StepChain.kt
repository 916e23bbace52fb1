package com.solravia.flow

/** The candidate-list sub-flow's chain, built step by step. */
open class StepChain<T> : com.s.chain.StepChain() {
    fun add(step: com.solravia.chain.Handler): StepChain<T> {
        addHandler(step)
        return this
    }
}
