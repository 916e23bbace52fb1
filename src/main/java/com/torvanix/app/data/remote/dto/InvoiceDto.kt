package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Invoice DTO matching backend: id, customer_id, customer_name, invoice_number, status, total, due_date.
 */
data class InvoiceDto(
    val id: Int,
    @SerializedName("customer_id") val customerId: String,
    @SerializedName("customer_name") val customerName: String? = null,
    @SerializedName("invoice_number") val invoiceNumber: String? = null,
    val status: String? = null,
    val total: Double? = null,
    @SerializedName("due_date") val dueDate: String? = null,
    @SerializedName("paid_amount") val paidAmount: Double? = null,
    @SerializedName("amount_paid") val amountPaid: Double? = null,
    @SerializedName("balance_due") val balanceDue: Double? = null
)
