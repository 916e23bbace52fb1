package com.lorlatec.rules

import com.lorlatec.workflow.Step
import com.lorlatec.workflow.StepChain

/**
 * A workflow step that checks the item: when [condition] holds, [onPass] runs and the item goes
 * on to the next step; otherwise [onFail] runs and the workflow stops there.
 */
class ConditionalRule<T>(
    private val condition: (T) -> Boolean,
    private val onPass: (T) -> Unit,
    private val onFail: (T) -> Unit
) : Step<T> {
    override fun execute(chain: StepChain<T>, item: T) {
        if (condition(item)) {
            onPass(item)
            chain.next(item)
        } else {
            onFail(item)
        }
    }
}
