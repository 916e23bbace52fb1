package com.pos.steps

import com.pos.pipeline.Chain
import com.pos.pipeline.Step

/**
 * A pipeline step that checks the input: when [condition] holds, [onPass] runs and the input goes
 * on to the next step; otherwise [onFail] runs and the pipeline stops there.
 */
class ConditionalStep<T>(
    private val condition: (T) -> Boolean,
    private val onPass: (T) -> Unit,
    private val onFail: (T) -> Unit
) : Step {
    @Suppress("UNCHECKED_CAST")
    override fun process(chain: Chain, input: Any?) {
        val value = input as T
        if (condition(value)) {
            onPass(value)
            chain.proceed(value)
        } else {
            onFail(value)
        }
    }
}
