/*
 * Holds a login reply as parsed by Gson: account profile, subscription state, roles and any
 * multi-factor challenge, with every field nullable.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Alternate keys let trialEndsAt fill refundEligibleUntil and mfaChallengeId fill challengeId.
 */
data class LoginResponse(
    @SerializedName("id")
    val id: Any? = null,
    @SerializedName("tenantId")
    val tenantId: Any? = null,
    val companyName: String? = null,
    val contactName: String?,
    val email: String? = null,
    val phone: String?,
    val address: String?,
    val city: String?,
    val state: String?,
    val zip: String?,
    val licenseNumber: String?,
    val services: List<String>?,
    val createdAt: String?,
    @SerializedName(value = "refundEligibleUntil", alternate = ["trialEndsAt"])
    val refundEligibleUntil: String? = null,
    val subscriptionStatus: String? = null,
    val subscriptionPlan: String? = null,
    val role: String? = null,
    val roles: List<String>? = null,
    val redirect: String? = null,
    val success: Boolean? = null,
    val mfaRequired: Boolean? = null,
    @SerializedName(value = "challenge_id", alternate = ["mfaChallengeId"])
    val challengeId: String? = null,
    val mfaDelivery: String? = null
) {
    /** The id as text, or an empty string when absent. */
    val idString: String
        get() = id?.toString() ?: ""

    /**
     * Because tenantId is typed Any, default Gson reads a JSON number as a Double, so 42 gives
     * "42.0" while the string "42" gives "42".
     */
    val tenantIdString: String
        get() = tenantId?.toString() ?: ""
}
