package com.stripe.cots.aidlservice

/** Answers the requests that clients send to the tap-to-pay service. */
interface CotsServiceRequestHandler {
    /** Collects a simulated contactless payment method for [request]. */
    suspend fun collectSimulatedPaymentMethod(
        request: CotsSimulatedCollectPaymentMethodRequest
    ): CotsSimulatedCollectPaymentMethodResponse
}
