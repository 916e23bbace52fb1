package com.torvanix.app.data.remote.dto

/**
 * Only id is non-null; dates stay raw strings and amounts are taken as sent.
 */
data class PortalInvoiceDto(
    val id: Int,
    val invoiceNumber: String? = null,
    val status: String? = null,
    val total: Double? = null,
    val balanceDue: Double? = null,
    val dueDate: String? = null
)
