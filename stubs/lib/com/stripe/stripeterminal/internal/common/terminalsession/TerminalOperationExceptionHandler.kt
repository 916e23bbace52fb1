// Stand-in for the payment terminal SDK's TerminalOperationExceptionHandler (not in the tree, not served): turns
// what an operation throws into the TerminalException its callback gets.
package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException

class TerminalOperationExceptionHandler {
    fun handle(e: Throwable): TerminalException =
        e as? TerminalException ?: TerminalException(TerminalErrorCode.UNEXPECTED_SDK_ERROR, e.message ?: e.toString(), e)
}
