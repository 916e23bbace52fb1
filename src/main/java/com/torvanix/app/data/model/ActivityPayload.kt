/*
 * Activity request body whose snake_case property names serve directly as its keys.
 */
package com.torvanix.app.data.model

data class ActivityPayload(
    val shift_date: String,
    val activity_type: String,
    val description: String,
    val duration_minutes: Int?,
    val personnel: List<Int>?
)
