/*
 * Request body carrying the list of document IDs under the JSON key document_ids.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class BatchExtractionRequest(
    @SerializedName("document_ids") val documentIds: List<String>
)
