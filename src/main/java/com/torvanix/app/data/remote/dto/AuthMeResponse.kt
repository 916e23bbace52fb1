/*
 * Holds a user's identity, tenant, company and role data parsed from a remote response, plus an
 * optional error string.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Only isCompanyAdmin is non-nullable, defaulting to false.
 */
data class AuthMeResponse(
    val id: String? = null,
    val userId: String? = null,
    val email: String? = null,
    val name: String? = null,
    val tenantId: String? = null,
    val role: String? = null,
    val roles: List<String>? = null,
    val activeRole: String? = null,
    val companyId: String? = null,
    val companyName: String? = null,
    val portalType: String? = null,
    @SerializedName("is_company_admin") val isCompanyAdmin: Boolean = false,
    val error: String? = null
)
