/*
 * Immutable record of one enforcement case, with its dates held as Strings and only some of them
 * nullable.
 */
package com.torvanix.app.data.local.entity

/**
 * Data-class equality compares all thirteen fields, including local_updated_at.
 */
data class EnforcementCaseEntity(
    val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val case_number: String,
    val building_id: Int?,
    val violation_type: String,
    val current_stage: String,
    val opened_date: String,
    val last_action_date: String?,
    val due_date: String?,
    val status: String,
    val sync_status: String,
    val local_updated_at: Long
)
