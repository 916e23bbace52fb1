/*
 * Gson-parsed token-refresh reply; JSON key refresh_token maps to refreshToken, and every field
 * may be null.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class RefreshTokenResponse(
    val token: String?,
    @SerializedName("refresh_token") val refreshToken: String?,
    val expiresAt: Long? = null,
    val success: Boolean? = null
)
