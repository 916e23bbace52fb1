package com.engine.pipeline

/** A transaction controller's pipeline: its steps in the order added, run as one chain. */
open class StepChain<T> : com.s.chain.StepChain(), ChainBuilder {
    override fun add(step: Step<*>): ChainBuilder {
        addHandler(step)
        return this
    }

    override fun build(): Chain<*> = this
}
