package com.torvanix.app.data.remote.dto

/**
 * Technicians defaults to an empty list, so a missing key yields no entries.
 */
data class TechniciansResponse(
    val technicians: List<TechUser> = emptyList()
)
