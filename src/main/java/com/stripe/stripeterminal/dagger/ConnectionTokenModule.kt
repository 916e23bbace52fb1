/*
 * Builds the default connection token repository, handing the token provider, clock, executor,
 * logger factory and fetch timeout straight to its constructor.
 */
package com.stripe.stripeterminal.dagger

import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider
import com.stripe.stripeterminal.internal.common.tokenrepositories.DefaultConnectionTokenRepository
import java.util.concurrent.ExecutorService

/** Provides the connection token repository (ConnectionTokenModule_*Factory). */
object ConnectionTokenModule {
    /**
     * epochProvider is a function, not a value, so the repository can read the current time
     * whenever it calls it rather than once at construction.
     */
    fun provideDefaultConnectionTokenRepository(
        tokenProvider: ConnectionTokenProvider,
        epochProvider: () -> Long,
        executor: ExecutorService,
        loggerFactory: LoggerFactory,
        connectionTokenFetchTimeoutMs: Long,
    ): DefaultConnectionTokenRepository =
        DefaultConnectionTokenRepository(tokenProvider, epochProvider, executor, loggerFactory, connectionTokenFetchTimeoutMs)
}
