/*
 * Enrollment reply carrying a QR image data URL, an otpauth URL, a manual entry key and backup
 * codes.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class MfaEnrollmentResponse(
    val success: Boolean = false,
    @SerializedName(value = "qr_code_data_url", alternate = ["qrCodeDataUrl"]) val qrCodeDataUrl: String? = null,
    @SerializedName(value = "otpauth_url", alternate = ["otpauthUrl"]) val otpauthUrl: String? = null,
    @SerializedName(value = "manual_entry_key", alternate = ["manualEntryKey", "secret"]) val manualEntryKey: String? = null,
    @SerializedName(value = "backup_codes", alternate = ["backupCodes"]) val backupCodes: List<String> = emptyList(),
    val error: String? = null
)
