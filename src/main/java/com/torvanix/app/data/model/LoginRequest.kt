/*
 * Login credentials sent to the server; rememberMe is false unless set.
 */
package com.torvanix.app.data.model

data class LoginRequest(
    val email: String,
    val password: String,
    val rememberMe: Boolean = false
)
