/*
 * Wraps one required, non-null client secret string for a setup intent.
 */
package com.torvanix.app.data.remote.dto

data class PortalSetupIntentDto(
    val clientSecret: String
)
