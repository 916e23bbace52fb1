/*
 * Outgoing session body whose snake_case property names are the JSON keys.
 */
package com.torvanix.app.data.model

data class TrainingSessionPayload(
    val course_id: Int,
    val date: String,
    val location: String?,
    val instructor: String?,
    val max_enrollment: Int?
)
