/*
 * Request body carrying one payment intent id, serialized as payment_intent_id.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class CapturePaymentRequest(
    @SerializedName("payment_intent_id") val paymentIntentId: String
)
