package com.torvanix.app.data.model

/**
 * Body of the forgot-password call; the email is sent under its own name.
 */
data class ForgotPasswordRequest(
    val email: String
)
