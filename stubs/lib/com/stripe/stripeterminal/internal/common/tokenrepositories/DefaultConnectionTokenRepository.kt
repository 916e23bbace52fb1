// Stand-in for the payment terminal SDK's DefaultConnectionTokenRepository (not in the tree, not served): asks
// the host app's ConnectionTokenProvider for a token on the given executor and waits for it up to the timeout.
package com.stripe.stripeterminal.internal.common.tokenrepositories

import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class DefaultConnectionTokenRepository(
    private val tokenProvider: ConnectionTokenProvider,
    private val epochProvider: () -> Long,
    private val executor: ExecutorService,
    loggerFactory: LoggerFactory,
    private val connectionTokenFetchTimeoutMs: Long,
) {
    private val logger = loggerFactory.create(DefaultConnectionTokenRepository::class)

    fun getConnectionToken(): String {
        val started = epochProvider()
        val result = CompletableFuture<String>()
        executor.execute {
            tokenProvider.fetchConnectionToken(object : ConnectionTokenCallback {
                override fun onSuccess(token: String) {
                    logger.d("connection token fetched", "ms" to epochProvider() - started)
                    result.complete(token)
                }

                override fun onFailure(e: Exception) {
                    result.completeExceptionally(e)
                }
            })
        }
        try {
            return result.get(connectionTokenFetchTimeoutMs, TimeUnit.MILLISECONDS)
        } catch (e: TimeoutException) {
            throw TerminalException(TerminalErrorCode.UNEXPECTED_SDK_ERROR, "No connection token within $connectionTokenFetchTimeoutMs ms", e)
        } catch (e: ExecutionException) {
            throw TerminalException(TerminalErrorCode.UNEXPECTED_SDK_ERROR, "Fetching a connection token failed", e.cause)
        }
    }
}
