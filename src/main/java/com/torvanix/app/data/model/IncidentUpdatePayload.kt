/*
 * Carries optional incident changes; every field defaults to null, so a caller may set any subset.
 */
package com.torvanix.app.data.model

data class IncidentUpdatePayload(
    val controlled_time: Long? = null,
    val clear_time: Long? = null,
    val status: String? = null,
    val ic_data: Map<String, Any>? = null
)
