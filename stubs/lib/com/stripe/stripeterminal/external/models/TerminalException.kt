// Stand-in for the payment terminal SDK's TerminalException (not in the tree, not served): an error code and a
// message, as the payment terminal internals throw and read it.
package com.stripe.stripeterminal.external.models

class TerminalException(
    val errorCode: TerminalErrorCode,
    val errorMessage: String,
    cause: Throwable? = null,
) : Exception(errorMessage, cause)
