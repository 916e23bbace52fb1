/*
 * Reply to a resend request: a success flag and an optional delivery string.
 */
package com.torvanix.app.data.remote.dto

data class MfaResendResponse(
    val success: Boolean,
    val delivery: String? = null
)
