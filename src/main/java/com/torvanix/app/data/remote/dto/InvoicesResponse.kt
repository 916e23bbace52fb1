package com.torvanix.app.data.remote.dto

/**
 * Response body of the form { invoices: [ ... ] }.
 */
data class InvoicesResponse(
    val invoices: List<InvoiceDto> = emptyList()
)
