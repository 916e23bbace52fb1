/*
 * Gson maps each JSON key to a property, so asset_id becomes assetId.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable and default to null, so absent keys stay null.
 */
data class OpenDeficiencyDto(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("severity")
    val severity: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("asset_id")
    val assetId: Long? = null,
)
