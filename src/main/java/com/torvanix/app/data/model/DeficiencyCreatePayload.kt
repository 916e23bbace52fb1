/*
 * Request body for creating a deficiency, where only severity and description are non-null.
 */
package com.torvanix.app.data.model

data class DeficiencyCreatePayload(
    val equipment_id: String?,
    val severity: String,
    val description: String,
    val nfpa_reference: String?,
    val recommended_action: String?
)
