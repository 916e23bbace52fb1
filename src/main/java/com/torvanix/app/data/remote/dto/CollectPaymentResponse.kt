/*
 * Result of a payment collection; the payment URL, session id and message stay null when the JSON
 * omits them.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class CollectPaymentResponse(
    val success: Boolean,
    @SerializedName("payment_url") val paymentUrl: String? = null,
    @SerializedName("session_id") val sessionId: String? = null,
    val message: String? = null
)
