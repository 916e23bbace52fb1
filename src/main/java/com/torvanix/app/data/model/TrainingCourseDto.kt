/*
 * Holds a training course read from JSON; the ce_hours key maps onto ceHours.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class TrainingCourseDto(
    val id: Int,
    val title: String,
    val description: String? = null,
    val category: String,
    @SerializedName("ce_hours")
    val ceHours: Double
)
