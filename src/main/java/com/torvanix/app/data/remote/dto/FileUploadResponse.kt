/*
 * Gson-mapped upload reply: a success flag plus optional url, s3_key and key.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class FileUploadResponse(
    val success: Boolean,
    val url: String? = null,
    @SerializedName("s3_key") val s3Key: String? = null,
    val key: String? = null
)
