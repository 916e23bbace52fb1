/*
 * Holds one training course, with a local string id beside a nullable server id and sync
 * bookkeeping fields.
 */
package com.torvanix.app.data.local.entity

data class TrainingCourseEntity(
    val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val title: String,
    val description: String?,
    val category: String,
    val ce_hours: Double,
    val prerequisites: String?,
    val frequency_required: String?,
    val sync_status: String,
    val local_updated_at: Long
)
