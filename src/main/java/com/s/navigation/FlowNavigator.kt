package com.s.navigation

/**
 * Walks a flow through its steps: [open] runs the first step, [next] the following one, until
 * [isComplete]; [close] ends the walk.
 */
interface FlowNavigator<in T> {
    fun open(flow: T)

    fun next(flow: T)

    fun isComplete(): Boolean

    fun close()
}
