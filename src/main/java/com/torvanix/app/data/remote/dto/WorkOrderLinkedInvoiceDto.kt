/*
 * Models an invoice linked to a work order, with its number, status and total.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class WorkOrderLinkedInvoiceDto(
    val id: Int,
    @SerializedName("invoice_number") val invoiceNumber: String? = null,
    val status: String? = null,
    val total: Double? = null
)
