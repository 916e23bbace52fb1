package com.torvanix.app.data.remote.dto

/**
 * Every field has a default, so a new location can be sent without an id.
 */
data class PortalLocationDto(
    val id: Int? = null,
    val name: String? = null,
    val address: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zip: String? = null
)
