package com.torvanix.app.data.remote.dto

/**
 * Every field has a default, so a profile update can carry only the fields being changed.
 */
data class PortalProfileDto(
    val id: String? = null,
    val name: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val address: String? = null
)
