/*
 * Builds a deficiency request body for an asset, where only assetId is required.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Optional fields default to null, which default Gson settings leave out of the JSON.
 */
data class DeficiencyRequest(
    @SerializedName("assetId") val assetId: Long,
    val title: String? = null,
    val description: String? = null,
    val severity: String? = null,
    @SerializedName("codeReference") val codeReference: String? = null,
)
