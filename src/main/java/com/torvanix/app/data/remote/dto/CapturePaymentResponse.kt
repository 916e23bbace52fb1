/*
 * Result of a payment capture call: a success flag plus optional status.
 */
package com.torvanix.app.data.remote.dto

data class CapturePaymentResponse(
    val success: Boolean,
    val status: String? = null
)
