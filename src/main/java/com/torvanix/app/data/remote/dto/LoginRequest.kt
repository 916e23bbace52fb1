package com.torvanix.app.data.remote.dto

/**
 * Matches backend LoginRequest: email, password, remember_me.
 */
data class LoginRequest(
    val email: String,
    val password: String,
    val remember_me: Boolean = true
)
