/*
 * Describes one proposal line item; ProposalPayload carries a list of them.
 */
package com.torvanix.app.data.model

data class ProposalLineItemPayload(
    val tier: String? = null,
    val description: String,
    val quantity: Double,
    val unit_price: Double,
)
