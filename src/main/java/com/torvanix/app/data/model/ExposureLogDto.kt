/*
 * Gson target for one exposure log record; SerializedName maps snake_case JSON keys such as
 * member_id onto camelCase properties.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class ExposureLogDto(
    val id: Int,
    @SerializedName("member_id") val memberId: Int,
    @SerializedName("incident_date") val incidentDate: String,
    @SerializedName("hazard_type") val hazardType: String,
    @SerializedName("duration_minutes") val durationMinutes: Int
)
