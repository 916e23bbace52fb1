package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Outcome of magic-link code submission.
 */
data class MagicLinkVerifyResponse(
    val success: Boolean,
    val portal: String? = null,
    val redirect: String? = null,
    @SerializedName("requiresMfa") val requiresMfa: Boolean = false,
    @SerializedName("mfaToken") val mfaToken: String? = null,
    @SerializedName("mfa_session_token") val mfaSessionToken: String? = null,
    @SerializedName("mfa_enrollment_required") val mfaEnrollmentRequired: Boolean = false,
    val error: String? = null,
    val user: MagicLinkUser? = null
)
