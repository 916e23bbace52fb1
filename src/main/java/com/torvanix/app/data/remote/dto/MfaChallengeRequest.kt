package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/** MFA challenge code submission. */
data class MfaChallengeRequest(
    @SerializedName("mfa_session_token") val mfaSessionToken: String,
    val code: String,
    val rememberDevice: Boolean = false
)
