/*
 * Holds one proposal line; proposal_local_id is a String like ProposalEntity.id, so the link does
 * not depend on the nullable server_id.
 */
package com.torvanix.app.data.local.entity

data class ProposalLineItemEntity(
    val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val proposal_local_id: String,
    val tier: String?,
    val description: String,
    val quantity: Double,
    val unit_price: Double,
    val total: Double,
    val sort_order: Int,
    val sync_status: String,
    val local_updated_at: Long,
)
