/*
 * Immutable record of one enforcement action, with a String id and an optional server_id.
 */
package com.torvanix.app.data.local.entity

/**
 * All properties are val, so changes are made through copy().
 */
data class EnforcementActionEntity(
    val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val case_local_id: String,
    val action_type: String,
    val action_date: String,
    val document_s3_key: String?,
    val tracking_number: String?,
    val delivery_date: String?,
    val response_date: String?,
    val response_summary: String?,
    val sync_status: String,
    val local_updated_at: Long
)
