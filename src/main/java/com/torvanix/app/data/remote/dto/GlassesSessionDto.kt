package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a default; upload URLs come back only when the server issues them.
 */
data class GlassesSessionDto(
    val id: Int? = null,
    @SerializedName("inspection_id") val inspectionId: Int? = null,
    @SerializedName("upload_urls") val uploadUrls: GlassesUploadUrls? = null
)
