/*
 * Gson model of a user profile. It holds identity, roles, permissions, and tenant and company
 * fields, and every one of them is nullable.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only is_company_admin is remapped. The other properties use their camelCase names as JSON keys,
 * and a missing key leaves its property null.
 */
data class AuthMeResponse(
    val id: String? = null,
    val userId: String? = null,
    val email: String? = null,
    val name: String? = null,
    val role: String? = null,
    val activeRole: String? = null,
    val roles: List<String>? = null,
    val tenantId: String? = null,
    val companyId: String? = null,
    val companyName: String? = null,
    val portalType: String? = null,
    val permissions: List<String>? = null,
    @SerializedName("is_company_admin") val isCompanyAdmin: Boolean? = null
)
