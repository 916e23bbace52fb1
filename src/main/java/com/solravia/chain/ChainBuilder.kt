package com.solravia.chain

/** The chain of matching rules a directory entry and a combination run through. */
open class ChainBuilder<T> : com.s.chain.StepChain() {
    fun add(handler: Handler): ChainBuilder<T> {
        addHandler(handler)
        return this
    }

    fun build(): Chain = this
}
