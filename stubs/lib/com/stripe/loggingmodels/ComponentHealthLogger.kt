// Stand-in for the payment terminal SDK's ComponentHealthLogger (not in the tree, not served): times a
// component's work and writes its result, how long it took and how long it was expected to take to
// Android's log.
package com.stripe.loggingmodels

import android.os.SystemClock
import android.util.Log
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

class ComponentHealthLogger {
    inner class Timer(private val component: Any, private val expected: Duration) {
        private val started = SystemClock.elapsedRealtime()

        fun end(result: Any) {
            val took = (SystemClock.elapsedRealtime() - started).milliseconds
            Log.i(TAG, "$component $result took=$took expected=$expected")
        }
    }

    fun startTimer(component: Any, expected: Duration): Timer = Timer(component, expected)

    private companion object {
        const val TAG = "ComponentHealth"
    }
}
