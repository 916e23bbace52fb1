/*
 * Gson-mapped result of a document extraction: the raw extracted JSON object, an integer
 * confidence, the document type, and separate status, extraction status and error strings, each
 * null when omitted.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class ExtractionResult(
    @SerializedName("extracted_data") val extractedData: JsonObject? = null,
    val confidence: Int? = null,
    @SerializedName("document_type") val documentType: String? = null,
    val status: String? = null,
    @SerializedName("extraction_status") val extractionStatus: String? = null,
    @SerializedName("extraction_error") val extractionError: String? = null
)
