package com.torvanix.app.data.remote.dto

/**
 * Holds one MfaSettingsDto in a settings field, for replies that nest the settings.
 */
data class MfaSettingsWrapper(
    val settings: MfaSettingsDto
)
