/*
 * Defines the Room row for a social post kept on the device, with platforms and engagement stored
 * as JSON text, alongside sync_status and a local update time.
 */
package com.torvanix.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The String id is the primary key, separate from the nullable Int server_id.
 */
@Entity(tableName = "social_posts_local")
data class SocialPostEntity(
    @PrimaryKey val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val content: String,
    val platforms_json: String,
    val photo_local_path: String?,
    val photo_s3_key: String?,
    val template_used: String?,
    val customer_consent: Boolean,
    val status: String,
    val scheduled_date: Long?,
    val posted_date: Long?,
    val engagement_json: String?,
    val sync_status: String,
    val local_updated_at: Long
)
