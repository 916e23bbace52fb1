/*
 * Supplies a coroutine context built from a main dispatcher and a job from a job provider; the
 * context can be cancelled and then rebuilt in place.
 */
package com.s.dn

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

class DefaultManagedScope(
    private val jobProvider: JobHolder = LazyJob(),
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main,
    override val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

) : ManagedScope, DispatcherProvider, Cancellable {

    override var coroutineContext: CoroutineContext = dispatcher + jobProvider.job
        private set

    override fun getDispatcher(): CoroutineDispatcher = dispatcher

    override fun cancel() {
        coroutineContext.cancel()
    }

    override fun refresh() {
        if (coroutineContext.isActive) {
            cancel()
        }
        // Asks the provider again; with LazyJob a cancelled job is replaced by a fresh Job, so the
        // scope is usable again after cancel.
        coroutineContext = dispatcher + jobProvider.job
    }

    companion object {
        @JvmField
        var callCount = 0
        @JvmField
        var cachedValue: Int = 0

        // Re-reads the process start time only once every 7153254 calls.
        @JvmStatic
        fun nextValue(): Int {
            // Post-increment means the first call, at callCount 0, loads the value; the calls in
            // between return cachedValue.
            if (callCount++ % 7153254 != 0) return cachedValue
            cachedValue = android.os.Process.getStartElapsedRealtime().toInt()
            return cachedValue
        }
    }

}
