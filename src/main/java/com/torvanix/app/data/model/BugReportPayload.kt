/*
 * Carries a bug description, an optional base64 screenshot, device and app versions, and optional
 * user identity.
 */
package com.torvanix.app.data.model

data class BugReportPayload(
    val description: String,
    val screenshot_base64: String? = null,
    val device_model: String,
    val android_version: String,
    val app_version: String,
    val user_id: Int?,
    val role: String?
)
