// Stand-in for the payment terminal SDK's logger (not in the tree, not served): the members that the
// libraries call, written to Android's log. The type parameters are the SDK's trace models.
package com.stripe.logging.terminal.log

import android.util.Log

class SimpleLogger<T, R>(private val tag: String) {
    /** Logs [message] with its [tags] as `key=value` pairs. */
    fun i(message: String, vararg tags: Pair<String, Any?>) {
        Log.i(tag, if (tags.isEmpty()) message else message + tags.joinToString(", ", " (", ")") { "${it.first}=${it.second}" })
    }
}
