/*
 * Describes one document entry in a list, parsed from JSON with snake_case keys mapped onto
 * camelCase properties.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Unlike DocumentDetailDto it has fileUrl but no filename; every field except id is nullable.
 */
data class DocumentListItem(val id: Int, val title: String? = null,
    @SerializedName("original_filename") val originalFilename: String? = null,
    @SerializedName("document_type") val documentType: String? = null,
    @SerializedName("customer_name") val customerName: String? = null,
    @SerializedName("file_type") val fileType: String? = null,
    @SerializedName("file_url") val fileUrl: String? = null,
    @SerializedName("download_url") val downloadUrl: String? = null,
    val description: String? = null,
    @SerializedName("created_at") val createdAt: String? = null)
