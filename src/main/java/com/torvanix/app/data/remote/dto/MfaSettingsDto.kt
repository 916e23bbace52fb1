/*
 * MFA settings whose property names match the JSON keys; by default MFA is enabled, the method is
 * email and nothing is verified.
 */
package com.torvanix.app.data.remote.dto

data class MfaSettingsDto(
    val mfa_enabled: Boolean = true,
    val preferred_method: String = "email",
    val phone_number: String? = null,
    val email_verified: Boolean = false,
    val phone_verified: Boolean = false
)
