package com.payment.flow

/** A CVM or terminal stage chain, built stage by stage. */
open class StageChain<T> : com.s.chain.StepChain() {
    fun add(step: com.payment.chain.ChainLink): StageChain<T> {
        addHandler(step)
        return this
    }
}
