/*
 * Wraps the per-document batch results; the list is null when the response omits it.
 */
package com.torvanix.app.data.remote.dto

data class BatchExtractionResponse(
    val results: List<BatchExtractionResult>? = null
)
