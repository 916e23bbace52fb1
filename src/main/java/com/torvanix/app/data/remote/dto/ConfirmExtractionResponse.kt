/*
 * Gson result of a confirm call, where a missing success reads as false and a missing error reads
 * as null.
 */
package com.torvanix.app.data.remote.dto

data class ConfirmExtractionResponse(
    val success: Boolean = false,
    val error: String? = null,
)
