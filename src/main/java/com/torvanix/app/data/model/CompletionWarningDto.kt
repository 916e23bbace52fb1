/*
 * One warning or blocking entry from a completion review, keyed by a type string and optionally
 * tied to an asset.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class CompletionWarningDto(
    @SerializedName("type") val type: String? = null,
    @SerializedName("asset_id") val assetId: Long? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("blocking") val blocking: Boolean = false
)
