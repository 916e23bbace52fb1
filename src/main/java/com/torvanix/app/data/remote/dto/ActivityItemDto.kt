package com.torvanix.app.data.remote.dto

/**
 * One entry of the portal dashboard's recent activity; every field may be absent.
 */
data class ActivityItemDto(
    val id: Int? = null,
    val type: String? = null,
    val description: String? = null,
    val date: String? = null
)
