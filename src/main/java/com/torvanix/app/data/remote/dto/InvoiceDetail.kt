package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Invoice detail returned by the backend.
 */
data class InvoiceDetail(
    val id: Int,
    @SerializedName("invoice_number") val invoiceNumber: String? = null,
    val total: Double? = null,
    val status: String? = null
)
