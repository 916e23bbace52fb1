/*
 * Gathers a proposal's fields and its line items; only customer_id and title lack defaults, and
 * the amounts default to zero.
 */
package com.torvanix.app.data.model

data class ProposalPayload(
    val customer_id: String?,
    val title: String,
    val tax_amount: Double = 0.0,
    val discount_amount: Double = 0.0,
    val notes: String? = null,
    val terms: String? = null,
    val tiered: Boolean = false,
    val deficiency_id: Int? = null,
    val line_items: List<ProposalLineItemPayload> = emptyList(),
)
