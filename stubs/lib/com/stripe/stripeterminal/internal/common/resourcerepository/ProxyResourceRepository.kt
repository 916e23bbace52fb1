// Stand-in for the payment terminal SDK's ProxyResourceRepository (not in the tree, not served): polls the
// backend for a PaymentIntent until it no longer requires action, and cancels that poll.
package com.stripe.stripeterminal.internal.common.resourcerepository

import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.internal.common.api.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class ProxyResourceRepository(
    private val apiClient: ApiClient,
    private val scope: CoroutineScope,
    private val pollIntervalMs: Long = 500,
) {
    @Volatile
    private var poll: Deferred<PaymentIntent>? = null

    fun pollPaymentIntentActionRequired(paymentIntent: PaymentIntent): Deferred<PaymentIntent> =
        scope.async(Dispatchers.IO) {
            var current = paymentIntent
            while (current.status == REQUIRES_ACTION) {
                delay(pollIntervalMs)
                current = apiClient.retrievePaymentIntent(paymentIntent.id)
            }
            current
        }.also { poll = it }

    fun cancelPaymentIntentActionRequired() {
        poll?.cancel()
    }

    private companion object {
        const val REQUIRES_ACTION = "requires_action"
    }
}
