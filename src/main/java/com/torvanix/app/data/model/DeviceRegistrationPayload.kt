/*
 * Carries a device token for registration, with the platform set to android by default.
 */
package com.torvanix.app.data.model

/**
 * The app_version property name already matches its JSON key, so it needs no annotation.
 */
data class DeviceRegistrationPayload(
    val token: String,
    val platform: String = "android",
    val app_version: String? = null,
)
