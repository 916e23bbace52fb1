/*
 * Holds one document's details parsed from JSON, with SerializedName mapping snake_case keys such
 * as original_filename onto camelCase properties.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Only id is required; every other field is nullable and defaults to null.
 */
data class DocumentDetailDto(val id: Int, val title: String? = null,
    val filename: String? = null, @SerializedName("original_filename") val originalFilename: String? = null,
    @SerializedName("customer_name") val customerName: String? = null,
    @SerializedName("document_type") val documentType: String? = null,
    @SerializedName("file_type") val fileType: String? = null,
    val description: String? = null, @SerializedName("download_url") val downloadUrl: String? = null,
    @SerializedName("created_at") val createdAt: String? = null)
