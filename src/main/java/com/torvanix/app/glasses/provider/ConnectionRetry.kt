/*
 * Waits before retrying a glasses connection, and retries only if the provider is still
 * connecting.
 */
package com.torvanix.app.glasses.provider

import kotlinx.coroutines.delay

internal suspend fun retryConnectAfterDelay(provider: HK15GlassesProvider, address: String) {
    // For example, three earlier retries give a 3000 ms wait, and zero retries give no wait.
    delay(provider.connectRetryCount * 1_000L) // one second per retry so far
    // The state is checked again after the delay because it may have left CONNECTING meanwhile.
    if (provider._connectionState.value == ConnectionState.CONNECTING) {
        provider.attemptConnect(address)
    }
}
