/*
 * Nullable url and s3Key; only s3Key takes a snake_case JSON name.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class PresignedUrlInfo(
    val url: String? = null,
    @SerializedName("s3_key")
    val s3Key: String? = null
)
