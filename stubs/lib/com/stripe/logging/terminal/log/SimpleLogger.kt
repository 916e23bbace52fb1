// Stand-in for the payment terminal SDK's SimpleLogger (not in the tree, not served): the members that the
// payment terminal internals call, written to Android's log under the logger's tag. T and R name the trace
// and result models the real logger attaches; this one writes the message only.
package com.stripe.logging.terminal.log

import android.util.Log

open class SimpleLogger<T, R>(private val tag: String) {
    fun d(message: String) {
        Log.d(tag, message)
    }

    fun i(message: String, vararg tags: Pair<String, Any?>) {
        Log.i(tag, message)
    }
}
