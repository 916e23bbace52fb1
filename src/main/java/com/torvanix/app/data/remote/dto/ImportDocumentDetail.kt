/*
 * Describes one imported document with its extraction results, mapped by Gson from snake_case JSON
 * keys through SerializedName. Only id is required; every other field defaults to null when
 * absent.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * extractedData stays a raw Gson JsonObject, so callers must read its keys themselves.
 */
data class ImportDocumentDetail(
    val id: String,
    val filename: String? = null,
    @SerializedName("original_filename") val originalFilename: String? = null,
    @SerializedName("mime_type") val mimeType: String? = null,
    val status: String? = null,
    @SerializedName("extraction_status") val extractionStatus: String? = null,
    @SerializedName("extraction_confidence") val extractionConfidence: Int? = null,
    @SerializedName("document_type") val documentType: String? = null,
    @SerializedName("document_date") val documentDate: String? = null,
    @SerializedName("customer_name") val customerName: String? = null,
    @SerializedName("extracted_data") val extractedData: JsonObject? = null,
    @SerializedName("created_at") val createdAt: String? = null
)
