/*
 * Result of an invoice-creation call, with the created invoice when one is returned.
 */
package com.torvanix.app.data.remote.dto

/**
 * Both fields have defaults, so a missing key reads as false or null.
 */
data class CreateInvoiceResponse(
    val success: Boolean = false,
    val invoice: InvoiceDetail? = null
)
