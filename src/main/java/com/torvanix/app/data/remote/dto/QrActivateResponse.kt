/*
 * Reports whether a QR activation succeeded, with an optional error message.
 */
package com.torvanix.app.data.remote.dto

data class QrActivateResponse(
    val success: Boolean,
    val error: String? = null,
)
