/*
 * Describes one upcoming inspection by its date, type and location name, each a non-null string.
 */
package com.torvanix.app.data.remote.dto

data class UpcomingInspectionDto(
    val date: String,
    val type: String,
    val locationName: String,
)
