/*
 * Reply to creating a terminal payment intent; an absent surcharge_cents reads as 0.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class CreateTerminalPaymentIntentResponse(
    @SerializedName("client_secret") val clientSecret: String,
    @SerializedName("payment_intent_id") val paymentIntentId: String,
    @SerializedName("surcharge_cents") val surchargeCents: Int = 0
)
