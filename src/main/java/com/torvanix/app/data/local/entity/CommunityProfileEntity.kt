/*
 * Room entity for community profiles, keyed by a local string id alongside a nullable server_id.
 */
package com.torvanix.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Occupants, pets, medical equipment and emergency contacts sit in nullable JSON text columns, not
 * in child tables.
 */
@Entity(tableName = "community_profiles")
data class CommunityProfileEntity(
    @PrimaryKey val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val address: String,
    val profile_type: String,
    val occupants_json: String?,
    val pets_json: String?,
    val medical_equipment_json: String?,
    val emergency_contacts_json: String?,
    val sync_status: String,
    val local_updated_at: Long
)
