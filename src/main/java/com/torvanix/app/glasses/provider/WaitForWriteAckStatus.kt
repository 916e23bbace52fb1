package com.torvanix.app.glasses.provider

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/**
 * Awaits the status code of a write acknowledgement delivered through [deferred].
 */
private class WaitForWriteAckStatus(
    private val deferred: CompletableDeferred<Int>
) {
    /**
     * Suspends until the deferred completes; throws if it completes exceptionally or the caller is
     * cancelled.
     */
    suspend operator fun invoke(scope: CoroutineScope): Int {
        return deferred.await()
    }
}
