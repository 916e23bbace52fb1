/*
 * Upload result carrying the created documents or an error message, both nullable.
 */
package com.torvanix.app.data.remote.dto

data class ImportDocumentUploadResponse(
    val documents: List<ImportDocumentResponse>? = null,
    val error: String? = null
)
