package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * The refresh token travels in the body under the same snake_case key that RefreshTokenResponse
 * and LoginResponse read it from.
 */
data class RefreshTokenRequest(
    @SerializedName("refresh_token") val refreshToken: String
)
