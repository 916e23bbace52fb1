/*
 * Carries the current and new password, with JSON keys taken from Gson's field naming.
 */
package com.torvanix.app.data.remote.dto

data class ChangePasswordRequest(
    val currentPassword: String,
    val newPassword: String,
)
