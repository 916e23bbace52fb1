// Stand-in for the payment terminal SDK's TransactionOperationType (not in the tree, not served): only a
// collection that also confirms restarts by itself.
package com.stripe.transaction

enum class TransactionOperationType {
    COLLECT_PAYMENT_METHOD,
    COLLECT_AND_CONFIRM,
    ;

    fun supportsAutoRestart(): Boolean = this == COLLECT_AND_CONFIRM
}
