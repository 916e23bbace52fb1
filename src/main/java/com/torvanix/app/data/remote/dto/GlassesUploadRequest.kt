/*
 * Upload request body; both types are required, and Gson omits a null file name by default.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class GlassesUploadRequest(
    @SerializedName("file_type") val fileType: String,
    @SerializedName("content_type") val contentType: String,
    @SerializedName("file_name") val fileName: String? = null,
)
