package com.s.flow

/** An authorisation sub-flow's pipeline, built stage by stage. */
open class PipelineBuilder<T> : com.s.chain.StepChain() {
    fun add(step: com.s.pipeline.Stage): PipelineBuilder<T> {
        addHandler(step)
        return this
    }
}
