package com.payment.flow

/** A sub-flow's step chain; [onComplete] runs once every step has proceeded. */
class StepChainBuilder : com.s.chain.StepChain() {
    fun add(step: Any): StepChainBuilder {
        addHandler(step)
        return this
    }

    fun onComplete(block: (Any?) -> Unit): StepChainBuilder {
        addCompletion(block)
        return this
    }

    fun build(): StepChainBuilder = this
}
