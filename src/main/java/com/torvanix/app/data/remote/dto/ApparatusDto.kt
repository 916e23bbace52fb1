/*
 * Describes one apparatus unit, using Gson's SerializedName to map snake_case JSON keys onto
 * camelCase properties.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Only id and name are non-null; equipmentCount defaults to zero, and the other fields default to
 * null.
 */
data class ApparatusDto(
    val id: String,
    val name: String,
    @SerializedName("apparatus_type") val apparatusType: String? = null,
    @SerializedName("unit_number") val unitNumber: String? = null,
    val station: String? = null,
    val status: String? = null,
    @SerializedName("photo_url") val photoUrl: String? = null,
    @SerializedName("last_inspection_date") val lastInspectionDate: String? = null,
    @SerializedName("next_inspection_due") val nextInspectionDue: String? = null,
    @SerializedName("equipment_count") val equipmentCount: Int = 0
)
