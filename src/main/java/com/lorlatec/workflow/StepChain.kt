package com.lorlatec.workflow

/** How a workflow step hands its item to the next step. */
interface StepChain<T> {
    fun next(item: T)
}
