/*
 * Reply to enrollment verification: a success flag plus an optional message or error text.
 */
package com.torvanix.app.data.remote.dto

data class MfaEnrollmentVerifyResponse(
    val success: Boolean = false,
    val message: String? = null,
    val error: String? = null
)
