package com.pos.pipeline

/** Builds the authentication pipeline; [onComplete] runs once the input has passed every step. */
class PipelineBuilder<T> : com.s.chain.StepChain() {
    fun startWith(step: Any): PipelineBuilder<T> {
        addHandler(step)
        return this
    }

    fun then(step: Any): PipelineBuilder<T> {
        addHandler(step)
        return this
    }

    @Suppress("UNCHECKED_CAST")
    fun onComplete(block: (T) -> Unit): PipelineBuilder<T> {
        addCompletion { block(it as T) }
        return this
    }

    fun build(): PipelineBuilder<T> = this

    /** Runs the pipeline on [input] from its first step. */
    fun run(input: T) = open(input)
}
