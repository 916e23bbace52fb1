package com.stripe.cots.aidlservice

/** A simulated collection: the amount in minor units, its currency and the EMV data the card would give. */
data class CotsSimulatedCollectPaymentMethodRequest(
    val amount: Long,
    val currency: String,
    val simulatedEmvBlob: String,
    val routingPriority: String? = null
)
