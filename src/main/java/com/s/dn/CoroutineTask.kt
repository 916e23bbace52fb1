/*
 * Runs a block once after a delay inside the holder's coroutine scope and reports the outcome
 * through optional callbacks; cancel stops a pending or running launch.
 */
package com.s.dn

import com.s.jobs.Task as DelayedTask
import com.s.do_.PaymentException
import com.s.errors.PaymentFailure
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class CoroutineTask<R>(
    private val delayMillis: Long,
    private val holder: CoroutineHolder
) : DelayedTask<R> {

    private var job: Job? = null

    override fun execute(block: () -> R, onSuccess: ((R) -> Unit)?, onError: ((Throwable) -> Unit)?) {
        job = holder.scope.launch {
            try {
                val result = withContext(holder.dispatcherProvider.dispatcher) {
                    delay(delayMillis)
                    try {
                        return@withContext block()
                    } catch (e: Exception) {
                        // The raw exception is reported here, then PaymentException is thrown so
                        // the outer catch knows it was already reported and skips it.
                        onError?.invoke(e)
                        throw PaymentException()
                    }
                }
                onSuccess?.invoke(result)
            } catch (ce: Exception) {
                // Failures outside the block, such as one thrown by onSuccess, are wrapped in
                // PaymentFailure; cancellation is never reported.
                if (ce !is PaymentException && ce !is CancellationException) onError?.invoke(PaymentFailure(ce))
            } finally {
                job = null
            }
        }
    }


    override fun cancel() {
        // Does nothing once the run has finished, because finally resets job to null.
        job?.cancel()
    }

}
