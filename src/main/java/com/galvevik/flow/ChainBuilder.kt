package com.galvevik.flow

import com.s.ed.TransactionFlow

/** Builds the pre-processing chain; [onComplete] runs once every step has proceeded. */
class ChainBuilder<T> : com.s.chain.StepChain() {
    fun add(step: Any): ChainBuilder<T> {
        addHandler(step)
        return this
    }

    fun onComplete(block: (TransactionFlow<*>) -> Unit): ChainBuilder<T> {
        addCompletion { block(it as TransactionFlow<*>) }
        return this
    }

    fun build(): ChainBuilder<T> = this
}
