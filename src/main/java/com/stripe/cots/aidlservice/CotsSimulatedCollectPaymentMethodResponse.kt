package com.stripe.cots.aidlservice

/** The answer to a [CotsSimulatedCollectPaymentMethodRequest]. */
data class CotsSimulatedCollectPaymentMethodResponse(val result: CotsContactlessResult)
