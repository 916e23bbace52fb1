/*
 * User profile carried in a magic-link verification response; Gson fills properties by name,
 * except is_company_admin, whose JSON key is snake case.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * All properties have defaults: strings and lists null, isCompanyAdmin false.
 */
data class MagicLinkUser(
    val userId: String? = null,
    val email: String? = null,
    val name: String? = null,
    val role: String? = null,
    val roles: List<String>? = null,
    val tenantId: String? = null,
    val companyId: String? = null,
    val companyName: String? = null,
    @SerializedName("is_company_admin") val isCompanyAdmin: Boolean = false,
    val businessName: String? = null,
    val ahjId: String? = null,
    val ahjName: String? = null,
    // Insurance user fields
    val insurerOrgId: String? = null,
    val orgName: String? = null,
    val activeRole: String? = null
)
