/*
 * Room entity for CRM activities, each pointing to an opportunity through the string
 * opportunity_local_id.
 */
package com.torvanix.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * follow_up_date is held as nullable text, while created_at and local_updated_at are Long columns.
 */
@Entity(tableName = "crm_activities")
data class CrmActivityEntity(
    @PrimaryKey val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val opportunity_local_id: String,
    val activity_type: String,
    val note: String?,
    val follow_up_date: String?,
    val created_by: Int?,
    val created_at: Long,
    val sync_status: String,
    val local_updated_at: Long
)
