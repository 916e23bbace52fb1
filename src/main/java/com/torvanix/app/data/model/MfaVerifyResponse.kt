/*
 * Gson-deserialized reply to an MFA verification call; one shape carries both the issued tokens
 * and the failure details.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers check token or error to tell the outcome.
 */
data class MfaVerifyResponse(
    val token: String?,
    @SerializedName("refresh_token")
    val refreshToken: String?,
    val user: UserDto? = null,
    val role: String? = null,
    val roles: List<String>? = null,
    val tenantId: Int? = null,
    val expiresAt: Long? = null,
    val error: String? = null,
    val remainingAttempts: Int? = null,
    val locked: Boolean? = null
)
