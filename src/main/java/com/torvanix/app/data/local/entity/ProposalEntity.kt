/*
 * Holds one proposal as a flat record, with a required String id beside a nullable server_id,
 * Double money amounts, and a nullable Long for each status change.
 */
package com.torvanix.app.data.local.entity

/**
 * All fields are val, so an edit is made through the data class copy, which returns a new
 * instance.
 */
data class ProposalEntity(
    val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val customer_id: String?,
    val proposal_number: String?,
    val title: String,
    val status: String,
    val total_amount: Double,
    val tax_amount: Double,
    val discount_amount: Double,
    val notes: String?,
    val terms: String?,
    val tiered: Boolean,
    val created_by: Int?,
    val sent_date: Long?,
    val viewed_date: Long?,
    val accepted_date: Long?,
    val declined_date: Long?,
    val expired_date: Long?,
    val decline_reason: String?,
    val deficiency_id: Int?,
    val sync_status: String,
    val local_updated_at: Long,
)
