package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

// --- PAYMENTS ---
data class PaymentDto(
    val id: Int,
    @SerializedName("invoice_id") val invoiceId: Int,
    val amount: Double,
    @SerializedName("payment_method") val paymentMethod: String,
    @SerializedName("payment_date") val paymentDate: String
)
