/*
 * Holds the login reply as Gson parses it; nearly every field is nullable or has a default, so a
 * reply with only an error, or one asking for MFA, still maps.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only refreshToken and mfaRequired carry explicit JSON names, and mfaRequired accepts either key.
 */
data class LoginResponse(
    val token: String?,
    @SerializedName("refresh_token") val refreshToken: String?,
    // El dashboard puede devolver "mfaRequired" o "requiresMfa"
    @SerializedName(value = "requiresMfa", alternate = ["mfaRequired"])
    val mfaRequired: Boolean = false,
    val mfaToken: String? = null,
    val user: UserDto? = null,
    val role: String? = null,
    val roles: List<String>? = null,
    val tenantId: Int? = null,
    val expiresAt: Long? = null,
    val error: String? = null,
    val noPassword: Boolean? = null
)
