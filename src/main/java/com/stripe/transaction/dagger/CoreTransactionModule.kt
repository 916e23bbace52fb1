/*
 * Builds the default transaction repository from the settings repository, the cancelable-operation
 * event listener and the logger factory.
 */
package com.stripe.transaction.dagger

import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.transaction.CancelableOperationEventListener
import com.stripe.transaction.DefaultTransactionRepository
import com.stripe.transaction.SettingsRepository

/** Provides the transaction repository (CoreTransactionModule_*Factory). */
object CoreTransactionModule {
    /**
     * Each call makes a new repository; whether a single one is shared depends on how the caller
     * scopes this provider.
     */
    fun provideDefaultTransactionRepository(
        settingsRepository: SettingsRepository,
        cancelableOperationEventListener: CancelableOperationEventListener,
        loggerFactory: LoggerFactory,
    ): DefaultTransactionRepository =
        DefaultTransactionRepository(settingsRepository, cancelableOperationEventListener, loggerFactory)
}
