/*
 * Result of an MFA challenge step: a success flag, an optional redirect and error text.
 */
package com.torvanix.app.data.remote.dto

data class MfaChallengeResponse(
    val success: Boolean = false,
    val redirect: String? = null,
    val error: String? = null
)
