/*
 * Carries profile edits; the avatar_url property name serializes unchanged as that key.
 */
package com.torvanix.app.data.model

data class UserProfileUpdatePayload(
    val name: String? = null,
    val phone: String? = null,
    val avatar_url: String? = null
)
