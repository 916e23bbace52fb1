/*
 * Gson request body describing a file to upload; all three fields are required and non-null.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class MiloUploadRequest(
    @SerializedName("filename") val filename: String,
    @SerializedName("contentType") val contentType: String,
    @SerializedName("size") val size: Long
)
