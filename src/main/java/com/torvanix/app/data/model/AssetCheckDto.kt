/*
 * Gson model of one asset check result, tied to an asset through asset_id.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class AssetCheckDto(
    val id: Int,
    @SerializedName("asset_id") val assetId: Int,
    val date: String,
    val pass: Boolean
)
