/*
 * Gson maps snake_case JSON keys onto the upload URL and s3Key; file type and expiry may be
 * absent.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class PresignedUrlDto(
    @SerializedName("upload_url")
    val uploadUrl: String,
    @SerializedName("s3_key")
    val s3Key: String,
    @SerializedName("file_type")
    val fileType: String? = null,
    @SerializedName("expires_in")
    val expiresIn: Int? = null
)
