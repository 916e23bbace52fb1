/*
 * Holds a member's completion of a course, linked through course_local_id, a String like
 * TrainingCourseEntity's id.
 */
package com.torvanix.app.data.local.entity

data class TrainingRecordEntity(
    val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val member_id: Int,
    val course_local_id: String,
    val completion_date: String,
    val hours: Double,
    val instructor: String?,
    val score: String?,
    val sync_status: String,
    val local_updated_at: Long
)
