/*
 * Carries a new incident's fields, with property names already written in snake_case.
 */
package com.torvanix.app.data.model

data class IncidentPayload(
    val address: String,
    val incident_type: String?,
    val start_time: Long
)
