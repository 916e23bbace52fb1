/*
 * Describes one workspace asset read from JSON by Gson, with @SerializedName binding snake_case
 * keys such as asset_name or equipment_type_key to the camelCase properties used in Kotlin.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only id has no default, so Kotlin code can build an asset from an id alone and every other field
 * is null. The inspection dates and photo URL are kept as raw strings.
 */
data class WorkspaceAssetDto(
    val id: Long,
    @SerializedName("asset_name")
    val assetName: String? = null,
    @SerializedName("asset_label")
    val assetLabel: String? = null,
    @SerializedName("asset_role")
    val assetRole: String? = null,
    @SerializedName("location_description")
    val locationDescription: String? = null,
    @SerializedName("serial_number")
    val serialNumber: String? = null,
    val manufacturer: String? = null,
    val model: String? = null,
    val status: String? = null,
    val condition: String? = null,
    @SerializedName("equipment_type_key")
    val equipmentTypeKey: String? = null,
    @SerializedName("equipment_type_name")
    val equipmentTypeName: String? = null,
    @SerializedName("system_name")
    val systemName: String? = null,
    @SerializedName("last_inspection_date")
    val lastInspectionDate: String? = null,
    @SerializedName("next_inspection_due")
    val nextInspectionDue: String? = null,
    @SerializedName("photo_url")
    val photoUrl: String? = null
)
