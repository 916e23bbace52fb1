/*
 * Carries one hazard exposure entry with snake_case property names, leaving the incident, PPE,
 * decontamination and notes fields optional.
 */
package com.torvanix.app.data.model

data class ExposurePayload(
    val member_id: Int,
    val incident_id: Int? = null,
    val incident_date: String,
    val hazard_type: String,
    val duration_minutes: Int,
    val ppe_worn: String? = null,
    val decontamination_status: String? = null,
    val notes: String? = null
)
