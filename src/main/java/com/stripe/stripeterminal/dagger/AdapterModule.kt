/*
 * Factory functions for the adapter layer. One builds the reset-payment-state repository from a
 * UUID generator; the other builds the terminal status manager from a listener, transaction
 * repository, coroutine scope and logger factory. Each call builds a new instance and passes its
 * arguments through unchanged.
 */
package com.stripe.stripeterminal.dagger

import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.stripeterminal.external.callable.TerminalListener
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.terminalsession.reset.ResetPaymentStateRepository
import com.stripe.transaction.TransactionRepository
import com.stripe.uuid.UuidGenerator
import kotlinx.coroutines.CoroutineScope

/** Provides the adapter side's status manager and payment-state repository (AdapterModule_*Factory). */
object AdapterModule {
    fun provideResetPaymentStateRepository(uuidGenerator: UuidGenerator): ResetPaymentStateRepository =
        ResetPaymentStateRepository(uuidGenerator)

    /**
     * The status manager gets the coroutine scope as given, so that scope's lifetime is decided by
     * whoever supplies it.
     */
    fun provideTerminalStatusManager(
        listener: TerminalListener,
        transactionRepository: TransactionRepository,
        scope: CoroutineScope,
        loggerFactory: LoggerFactory,
    ): TerminalStatusManager = TerminalStatusManager(listener, transactionRepository, scope, loggerFactory)
}
