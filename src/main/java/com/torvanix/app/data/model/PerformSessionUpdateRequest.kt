/*
 * Sends changes to a session's selected asset or route sort mode under snake_case JSON keys.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class PerformSessionUpdateRequest(
    @SerializedName("selected_asset_id") val selectedAssetId: Long? = null,
    @SerializedName("route_sort_mode") val routeSortMode: String? = null
)
