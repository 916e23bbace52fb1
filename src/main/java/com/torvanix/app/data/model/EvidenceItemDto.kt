/*
 * Holds one evidence entry decoded by Gson from JSON, with @SerializedName mapping snake_case keys
 * such as asset_id and view_url onto camelCase properties.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a constructor call may leave any of them
 * out, while kind, id, caption and notes match their JSON keys by name.
 */
data class EvidenceItemDto(
    val kind: String? = null,
    val id: String? = null,
    @SerializedName("asset_id") val assetId: Long? = null,
    @SerializedName("asset_name") val assetName: String? = null,
    @SerializedName("parent_label") val parentLabel: String? = null,
    val caption: String? = null,
    val notes: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("view_url") val viewUrl: String? = null,
    @SerializedName("file_name") val fileName: String? = null,
    @SerializedName("photo_type") val photoType: String? = null,
    @SerializedName("visibility") val visibility: String? = null,
    @SerializedName("duration_sec") val durationSec: Int? = null,
    @SerializedName("transcript") val transcript: String? = null,
    @SerializedName("signer_name") val signerName: String? = null,
    @SerializedName("signer_role") val signerRole: String? = null,
)
