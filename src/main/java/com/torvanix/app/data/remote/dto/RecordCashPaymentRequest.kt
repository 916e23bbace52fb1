/*
 * Request body recording a payment against an invoice; method defaults to "cash".
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class RecordCashPaymentRequest(
    @SerializedName("invoice_id") val invoiceId: Int,
    val amount: Double,
    val method: String = "cash",
)
