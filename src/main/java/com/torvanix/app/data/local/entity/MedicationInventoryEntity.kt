/*
 * Immutable stock record for one medication, with fields for tracking sync.
 */
package com.torvanix.app.data.local.entity

/**
 * lot_number and expiration_date may be null, and quantity holds only whole numbers.
 */
data class MedicationInventoryEntity(
    val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val medication_name: String,
    val unit_id: String,
    val quantity: Int,
    val lot_number: String?,
    val expiration_date: String?,
    val controlled_substance: Boolean,
    val sync_status: String,
    val local_updated_at: Long,
)
