/*
 * Identifies an invoice in a deficiency's pipeline by id, nullable invoice_number and status.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class DeficiencyPipelineInvoiceDto(
    val id: Int,
    @SerializedName("invoice_number") val invoiceNumber: String? = null,
    val status: String? = null
)
