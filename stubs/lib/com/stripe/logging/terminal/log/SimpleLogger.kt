// Stand-in for the payment terminal SDK's SimpleLogger (not in the tree, not served): the members that the
// payment terminal internals call, written to Android's log under the logger's tag. T and R name the trace
// and result models the real logger attaches; this one writes the message and its tags only.
package com.stripe.logging.terminal.log

import android.util.Log

open class SimpleLogger<T, R>(private val tag: String) {
    fun d(message: String) {
        Log.d(tag, message)
    }

    fun d(message: String, vararg tags: Pair<String, Any?>) {
        Log.d(tag, line(message, tags))
    }

    fun i(message: String?, vararg tags: Pair<String, Any?>) {
        Log.i(tag, line(message, tags))
    }

    fun w(message: String, vararg tags: Pair<String, Any?>) {
        Log.w(tag, line(message, tags))
    }

    fun e(message: String, throwable: Throwable? = null) {
        Log.e(tag, message, throwable)
    }

    private fun line(message: String?, tags: Array<out Pair<String, Any?>>): String =
        (listOfNotNull(message) + tags.map { "${it.first}=${it.second}" }).joinToString(" ")
}
