/*
 * Request body that sends the entered enrollment code together with the MFA session token.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class MfaEnrollmentVerifyRequest(
    @SerializedName("mfa_session_token")
    val mfaSessionToken: String,
    val code: String
)
