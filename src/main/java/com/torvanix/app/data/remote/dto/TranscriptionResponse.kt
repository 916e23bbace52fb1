package com.torvanix.app.data.remote.dto

/**
 * A missing success reads as false; text is null when nothing was transcribed.
 */
data class TranscriptionResponse(
    val success: Boolean = false,
    val text: String? = null,
    val error: String? = null
)
