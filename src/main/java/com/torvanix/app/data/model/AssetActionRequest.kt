/*
 * Describes one action on an asset, sent as JSON; only action is required, and every other field
 * is an optional detail left null when unused.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class AssetActionRequest(
    val action: String,
    val assetId: Long? = null,
    val contextAssetId: Long? = null,
    val reason: String? = null,
    @SerializedName("asset_name") val assetName: String? = null,
    @SerializedName("serial_number") val serialNumber: String? = null,
    val manufacturer: String? = null,
    val model: String? = null,
    @SerializedName("location_description") val locationDescription: String? = null,
    @SerializedName("equipment_type_key") val equipmentTypeKey: String? = null,
    @SerializedName("building_system_id") val buildingSystemId: Long? = null,
    val metadata: Map<String, Any>? = null
)
