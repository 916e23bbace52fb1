// Stand-in for the payment terminal SDK's DefaultTransactionRepository (not in the tree, not served): keeps the
// transaction's state in memory.
package com.stripe.transaction

import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.stripeterminal.external.models.PaymentMethodType

class DefaultTransactionRepository(
    val settingsRepository: SettingsRepository,
    cancelableOperationEventListener: CancelableOperationEventListener,
    loggerFactory: LoggerFactory,
) : TransactionRepository {
    private val logger = loggerFactory.create(DefaultTransactionRepository::class)

    override val cancelableOperationContext = CancelableOperationContext(cancelableOperationEventListener)

    @Volatile
    override var accountId: String? = null

    @Volatile
    private var nonCardPaymentMethodType: PaymentMethodType? = null

    @Volatile
    var collectiblePayment: CollectiblePayment? = null
        private set

    @Volatile
    private var transactionOperationType: TransactionOperationType? = null

    fun setTransactionOperationType(type: TransactionOperationType?) {
        transactionOperationType = type
    }

    override fun setNonCardPaymentMethodType(type: PaymentMethodType?) {
        nonCardPaymentMethodType = type
    }

    override fun getNonCardPaymentMethodType(): PaymentMethodType? = nonCardPaymentMethodType

    override fun setCollectiblePayment(payment: CollectiblePayment?) {
        logger.d("collectible payment", "payment" to payment)
        collectiblePayment = payment
    }

    override fun getTransactionOperationType(): TransactionOperationType? = transactionOperationType
}
