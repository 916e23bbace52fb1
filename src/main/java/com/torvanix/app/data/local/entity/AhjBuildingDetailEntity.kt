/*
 * Declares the Room row for the ahj_building_detail table, keyed by a string id; tenant_id,
 * building_id, compliance_status and the sync fields are required, while every other field is
 * nullable.
 */
package com.torvanix.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room takes column names from the property names, so renaming a property changes the table
 * schema.
 */
@Entity(tableName = "ahj_building_detail")
data class AhjBuildingDetailEntity(
    @PrimaryKey val id: String,
    val tenant_id: Int,
    val building_id: Int,
    
    val occupancy_type: String?,
    val construction_type: String?,
    val stories: Int?,
    val risk_score: Int?,
    
    val compliance_status: String,
    val last_inspection_date: String?,
    val next_due_date: String?,
    
    val owner_name: String?,
    val owner_phone: String?,
    val owner_email: String?,
    
    val nfpa704_health: Int?,
    val nfpa704_flammability: Int?,
    val nfpa704_instability: Int?,
    val nfpa704_special: String?,
    
    val sync_status: String,
    val local_updated_at: Long
)
