package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Request body for obtaining a presigned photo upload URL.
 */
data class PhotoPresignRequest(
    // Defaults to "presign"
    @SerializedName("action") val action: String = "presign",
    @SerializedName("fileName") val fileName: String,
    // MIME type of the photo
    @SerializedName("contentType") val contentType: String,
    // Optional asset the photo belongs to
    @SerializedName("assetId") val assetId: Long? = null,
    // Optional photo classifier
    @SerializedName("photoType") val photoType: String? = null
)
