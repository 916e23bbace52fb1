/*
 * Defines the Room table customer_contractors, one row per contractor tied to a local user,
 * holding contact, licence, insurance and performance-rate fields alongside a sync state and a
 * local update timestamp.
 */
package com.torvanix.app.data.local.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Each user_id must match an existing UserEntity localId, and with no onDelete action given,
 * deleting that user neither removes nor nulls these rows.
 */
@Entity(
    tableName = "customer_contractors",
    foreignKeys = [
        ForeignKey(entity = UserEntity::class, parentColumns = ["localId"], childColumns = ["user_id"])
    ],
    indices = [Index(value = ["contractor_id"]), Index(value = ["sync_status"])]
)
data class CustomerContractorEntity(
    @PrimaryKey val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val user_id: Int,
    val contractor_name: String,
    val contractor_id: Int?,
    val trades_json: String?,
    val license_number: String?,
    val insurance_status: String?,
    val insurance_expiry: String?,
    val ontime_rate: Double?,
    val resolution_rate: Double?,
    val avg_response_days: Double?,
    val rejection_rate: Double?,
    val phone: String?,
    val email: String?,
    val sync_status: String,
    val local_updated_at: Long
)
