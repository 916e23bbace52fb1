/*
 * Request body for creating an invoice for a customer from an inspection, serialized with
 * snake_case keys through Gson annotations.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Inspection, customer and line items must be supplied; only notes and dueDate are optional and
 * default to null.
 */
data class CreateInvoiceRequest(
    @SerializedName("inspection_id") val inspectionId: Long,
    @SerializedName("customer_id") val customerId: String,
    @SerializedName("line_items") val lineItems: List<InvoiceLineItem>,
    val notes: String? = null,
    @SerializedName("due_date") val dueDate: String? = null
)
