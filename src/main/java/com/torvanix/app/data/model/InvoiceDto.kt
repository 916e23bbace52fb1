/*
 * Gson model of an invoice record; snake_case JSON keys map to camelCase properties, and customer,
 * number and due date may be null.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class InvoiceDto(
    val id: Int,
    @SerializedName("tenant_id") val tenantId: Int,
    @SerializedName("customer_id") val customerId: String?,
    @SerializedName("invoice_number") val invoiceNumber: String?,
    val status: String,
    @SerializedName("total_amount") val totalAmount: Double,
    @SerializedName("due_date") val dueDate: String? = null
)
