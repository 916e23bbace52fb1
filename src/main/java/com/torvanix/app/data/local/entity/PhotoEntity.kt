/*
 * Immutable photo record pairing a String id with a nullable Int server_id; its statuses are plain
 * strings.
 */
package com.torvanix.app.data.local.entity

/**
 * Data-class equality compares every field, so changes are made through copy.
 */
data class PhotoEntity(
    val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val inspection_id: Int?,
    val equipment_id: String?,
    val photo_type: String,
    val local_file_path: String,
    val s3_key: String?,
    val latitude: Double?,
    val longitude: Double?,
    val timestamp: Long,
    val upload_status: String,
    val sync_status: String,
    val local_updated_at: Long
)
