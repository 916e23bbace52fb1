// Stand-in for the payment terminal SDK's RxJavaHelper (not in the tree, not served): subscribes to the
// observable, then runs the block on the scheduler (so a reply it triggers is not missed) and suspends until the first item, or the error, arrives; cancelling the caller disposes the subscription.
package com.stripe.core.hardware.reactive

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

object RxJavaHelper {
    suspend fun <T : Any> awaitFirstWithBlock(observable: Observable<T>, scheduler: Scheduler, block: () -> Unit): T =
        suspendCancellableCoroutine { continuation ->
            val disposable = observable.firstOrError()
                .subscribe({ continuation.resume(it) }, { continuation.resumeWithException(it) })
            scheduler.scheduleDirect { block() }
            continuation.invokeOnCancellation { disposable.dispose() }
        }
}
