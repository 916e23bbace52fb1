/*
 * Request body for a terminal payment intent on one invoice, with the currency defaulting to
 * "usd".
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class CreateTerminalPaymentIntentRequest(
    @SerializedName("invoice_id") val invoiceId: Int,
    val amount: Int,
    val currency: String = "usd"
)
