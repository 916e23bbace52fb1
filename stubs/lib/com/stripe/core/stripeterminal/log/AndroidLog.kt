// Stand-in for the payment terminal SDK's AndroidLog (not in the tree, not served): the members that the
// payment UI kit calls, written to Android's log.
package com.stripe.core.stripeterminal.log

import android.util.Log

object AndroidLog {
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun e(tag: String, message: String, throwable: Throwable) {
        Log.e(tag, message, throwable)
    }
}
