/*
 * Request body for opening an investigation; the property names are the snake_case keys
 * themselves, and incident_id is optional.
 */
package com.torvanix.app.data.model

data class InvestigationPayload(
    val case_number: String,
    val address: String,
    val date_opened: String,
    val incident_id: Int? = null
)
