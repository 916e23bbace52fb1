package com.torvanix.app.data.remote.dto

/**
 * Optional coordinates, a timestamp string and notes, which default to null.
 */
data class MobileClockRequest(
    val latitude: Double?,
    val longitude: Double?,
    val timestamp: String?,
    val notes: String? = null
)
