/*
 * Maps department asset rows to the Room table department_assets, holding the asset details plus
 * sync bookkeeping fields.
 */
package com.torvanix.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The String id is the primary key; server_id is nullable, so a row can be stored without one.
 */
@Entity(tableName = "department_assets")
data class DepartmentAssetEntity(
    @PrimaryKey val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val asset_type: String,
    val unit_number: String,
    val make: String?,
    val model: String?,
    val year: Int?,
    val vin: String?,
    val station_assignment: String?,
    val status: String,
    val sync_status: String,
    val local_updated_at: Long
)
