/*
 * Completion outcome: a success flag, a status, error text and any missing-item warnings.
 */
package com.torvanix.app.data.model

data class CompleteInspectionResponse(
    val success: Boolean = false,
    val status: String? = null,
    val error: String? = null,
    val missing: List<CompletionWarningDto>? = null,
)
