/*
 * Observation record read from JSON; every field is nullable and defaults to null, and createdAt
 * stays a plain string.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class ObservationDto(
    val id: Long? = null,
    @SerializedName("asset_id") val assetId: Long? = null,
    val body: String? = null,
    val notes: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
)
