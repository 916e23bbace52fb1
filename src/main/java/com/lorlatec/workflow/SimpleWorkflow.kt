package com.lorlatec.workflow

/** Runs its steps on one item in the order added; [onEach] runs once the item has passed them all. */
class SimpleWorkflow<T> : com.s.chain.StepChain() {
    fun add(step: Any): SimpleWorkflow<T> {
        addHandler(step)
        return this
    }

    @Suppress("UNCHECKED_CAST")
    fun onEach(block: (T) -> Unit): SimpleWorkflow<T> {
        addCompletion { block(it as T) }
        return this
    }

    fun build(): SimpleWorkflow<T> = this

    /** Runs the workflow on [item] from its first step. */
    fun process(item: T) = open(item)
}
