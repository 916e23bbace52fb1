/*
 * Gson model of an upload reply holding an uploadUrl, a fileUrl and a key string.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class MiloUploadResponse(
    @SerializedName("uploadUrl") val uploadUrl: String,
    @SerializedName("fileUrl") val fileUrl: String,
    @SerializedName("key") val key: String
)
