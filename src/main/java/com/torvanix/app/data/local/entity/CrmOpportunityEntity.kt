/*
 * Room table row for one sales opportunity: prospect contact details, pipeline stage, estimated
 * value and win probability, keyed by a string id.
 */
package com.torvanix.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room declares no foreign keys here, so tenant_id and assigned_to are plain integers it never
 * checks against other tables.
 */
@Entity(tableName = "crm_opportunities")
data class CrmOpportunityEntity(
    @PrimaryKey val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val prospect_name: String,
    val company: String?,
    val phone: String?,
    val email: String?,
    val source: String?,
    val stage: String,
    val estimated_value: Double,
    val probability: Int,
    val expected_close_date: String?,
    val assigned_to: Int?,
    val notes: String?,
    val sync_status: String,
    val local_updated_at: Long
)
