/*
 * Describes one social platform account: the platform name, an optional handle and whether it is
 * connected.
 */
package com.torvanix.app.data.model

data class SocialAccountDto(
    val platform: String,
    val handle: String? = null,
    val connected: Boolean
)
