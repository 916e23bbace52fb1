// Stand-in for the payment terminal SDK's TerminalSessionRepository (not in the tree, not served): keeps the
// operation that runs, which an operation leaves when it ends.
package com.stripe.stripeterminal.internal.common.terminalsession

class TerminalSessionRepository {
    @Volatile
    var currentOperation: CancelableOperation<*>? = null
}
