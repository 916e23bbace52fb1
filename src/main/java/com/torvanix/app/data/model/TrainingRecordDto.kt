/*
 * Records a member's completion of a course, decoded from snake_case JSON keys.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * completionDate stays a raw string; courseTitle, instructor and score may be null.
 */
data class TrainingRecordDto(
    val id: Int,
    @SerializedName("member_id")
    val memberId: Int,
    @SerializedName("course_id")
    val courseId: Int,
    @SerializedName("course_title")
    val courseTitle: String? = null,
    @SerializedName("completion_date")
    val completionDate: String,
    val hours: Double,
    val instructor: String? = null,
    val score: String? = null
)
