package com.solravia.pipeline

/** A read-data or response sub-flow's chain, built stage by stage. */
open class ChainBuilder<T> : com.s.chain.StepChain() {
    fun add(step: Any): ChainBuilder<T> {
        addHandler(step)
        return this
    }
}
