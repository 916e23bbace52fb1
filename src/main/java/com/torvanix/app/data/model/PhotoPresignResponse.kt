package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Reply to a presign request; uploadUrl and s3Key also accept snake_case JSON keys.
 */
data class PhotoPresignResponse(
    val success: Boolean = true,
    // Presigned URL the photo bytes are uploaded to
    @SerializedName(value = "uploadUrl", alternate = ["upload_url"]) val uploadUrl: String? = null,
    // S3 object key of the uploaded photo
    @SerializedName(value = "s3Key", alternate = ["s3_key"]) val s3Key: String? = null,
    val error: String? = null
)
