/*
 * Holds one incident record from JSON, renaming snake_case keys; address and incidentType are
 * nullable but lack defaults, so Kotlin callers must still pass them.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class IncidentDto(
    val id: Int,
    @SerializedName("tenant_id")
    val tenantId: Int,
    @SerializedName("incident_number")
    val incidentNumber: String? = null,
    val address: String?,
    @SerializedName("incident_type")
    val incidentType: String?,
    @SerializedName("start_time")
    val startTime: Long? = null,
    val status: String
)
