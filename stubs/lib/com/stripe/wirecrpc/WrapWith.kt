// Stand-in for the payment terminal SDK's form-encoding helper (not in the tree, not served): names a form
// or query parameter inside its enclosing object, "context[name]", or plain "name" at the top level.
package com.stripe.wirecrpc

fun String.wrapWith(context: String): String = if (context.isEmpty()) this else "$context[$this]"
