/*
 * Request body that starts MFA enrollment for a session token, with an optional force flag.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class MfaEnrollRequest(
    @SerializedName("mfa_session_token")
    val mfaSessionToken: String,
    val force: Boolean? = null
)
