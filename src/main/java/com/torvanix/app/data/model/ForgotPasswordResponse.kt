/*
 * Reply to a forgot-password request: a success flag with optional message or error text.
 */
package com.torvanix.app.data.model

data class ForgotPasswordResponse(
    val success: Boolean = true,
    val message: String? = null,
    val error: String? = null,
)
