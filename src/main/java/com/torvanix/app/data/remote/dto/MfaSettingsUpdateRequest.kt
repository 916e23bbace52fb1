/*
 * Carries the MFA on/off switch, the preferred method and an optional phone number.
 */
package com.torvanix.app.data.remote.dto

data class MfaSettingsUpdateRequest(
    val mfa_enabled: Boolean,
    val preferred_method: String,
    val phone_number: String? = null
)
