/*
 * Summary of one imported document; id, filename and status are required, mime type optional.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class ImportDocumentResponse(
    val id: String,
    val filename: String,
    val status: String,
    @SerializedName("mime_type") val mimeType: String? = null
)
