/*
 * Holds a user's identity, role and permissions from JSON.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only isCompanyAdmin maps a snake_case key; tenantId and others arrive as camelCase.
 */
data class UserDto(
    val id: String,
    val email: String,
    val role: String? = null,
    val tenantId: Int? = null,
    val name: String? = null,
    val roleDisplayName: String? = null,
    val permissions: List<String>? = null,
    val companyName: String? = null,
    @SerializedName("is_company_admin")
    val isCompanyAdmin: Boolean? = null
)
