/*
 * Verification outcome: a success flag, plus an optional token or error that defaults to null.
 */
package com.torvanix.app.data.remote.dto

data class MfaVerifyResponse(
    val success: Boolean,
    val token: String? = null,
    val error: String? = null
)
