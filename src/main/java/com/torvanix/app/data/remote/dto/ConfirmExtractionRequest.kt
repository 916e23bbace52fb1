/*
 * Gson request body pairing an optional customer ID with an extracted-data JSON object and a flag
 * asking for an inspection.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Unset fields default to null, or to false for the flag.
 */
data class ConfirmExtractionRequest(
    @SerializedName("customer_id") val customerId: String? = null,
    @SerializedName("extracted_data") val extractedData: JsonObject? = null,
    @SerializedName("create_inspection") val createInspection: Boolean = false,
)
