package com.torvanix.app.data.model

// Payloads
data class InvoicePayload(
    val customer_id: String?,
    val due_date: String? = null,
    val terms: String? = null,
    val tax_rate: Double = 0.0,
    val discount: Double = 0.0,
    val from_inspection_id: Int? = null,
    val from_proposal_id: Int? = null,
    val line_items: List<InvoiceLineItemPayload> = emptyList()
)
