// Stand-in for the payment terminal SDK's TransactionRepository (not in the tree, not served): the state of the
// transaction under way, with the members the session operations call.
package com.stripe.transaction

import com.stripe.stripeterminal.external.models.PaymentMethodType

interface TransactionRepository {
    val cancelableOperationContext: CancelableOperationContext
    var accountId: String?

    fun setNonCardPaymentMethodType(type: PaymentMethodType?)

    fun getNonCardPaymentMethodType(): PaymentMethodType?

    fun setCollectiblePayment(payment: CollectiblePayment?)

    fun getTransactionOperationType(): TransactionOperationType?
}
