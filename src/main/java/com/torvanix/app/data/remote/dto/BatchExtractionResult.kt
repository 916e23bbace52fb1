/*
 * Outcome for one document in a batch, with an optional confidence and error.
 */
package com.torvanix.app.data.remote.dto

data class BatchExtractionResult(
    val id: String,
    val status: String,
    val confidence: Int? = null,
    val error: String? = null
)
