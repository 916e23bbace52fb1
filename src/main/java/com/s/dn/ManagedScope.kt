package com.s.dn

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/** A coroutine scope that can be renewed after it was cancelled, with a dispatcher for blocking work. */
interface ManagedScope : CoroutineScope {
    val ioDispatcher: CoroutineDispatcher

    /** Cancels the current context if it is still active and starts a fresh one. */
    fun refresh()
}
