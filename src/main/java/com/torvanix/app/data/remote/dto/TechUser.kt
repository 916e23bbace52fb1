package com.torvanix.app.data.remote.dto

/**
 * Technician account, in the shape of the other portal users. Only id, email and name are
 * required.
 */
data class TechUser(
    val id: Int,
    val email: String,
    val name: String,
    val role: String? = null,
    val tenantId: Int? = null
)
