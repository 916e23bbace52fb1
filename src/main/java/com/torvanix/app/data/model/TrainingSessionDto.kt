/*
 * A course session read from JSON; date stays unparsed text.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class TrainingSessionDto(
    val id: Int,
    @SerializedName("course_id")
    val courseId: Int,
    val date: String
)
