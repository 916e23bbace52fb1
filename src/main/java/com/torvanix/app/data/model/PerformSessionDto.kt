/*
 * Reads a session's selected asset and route sort mode from snake_case JSON keys; every field is
 * nullable.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class PerformSessionDto(
    val id: String? = null,
    @SerializedName("selected_asset_id") val selectedAssetId: Long? = null,
    @SerializedName("route_sort_mode") val routeSortMode: String? = null
)
