/*
 * Request body for changing an invoice's due date, notes, status or line items, with due_date and
 * line_items as the snake_case JSON keys.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * All four fields default to null, so one request can carry any subset of them.
 */
data class UpdateInvoiceRequest(
    @SerializedName("due_date") val dueDate: String? = null,
    val notes: String? = null,
    val status: String? = null,
    @SerializedName("line_items") val lineItems: List<InvoiceLineItem>? = null,
)
