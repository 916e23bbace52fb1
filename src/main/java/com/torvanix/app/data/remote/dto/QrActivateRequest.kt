package com.torvanix.app.data.remote.dto

/**
 * Carries the token read from the QR code.
 */
data class QrActivateRequest(
    val token: String
)
