/*
 * Holds a user's profile as JSON data; Gson's SerializedName maps the snake_case keys tenant_id,
 * company_name and avatar_url onto camelCase properties.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class UserProfileDto(
    val id: Int,
    val email: String,
    val name: String?,
    val phone: String?,
    val role: String?,
    val roles: List<String>? = null,
    @SerializedName("tenant_id") val tenantId: Int?,
    @SerializedName("company_name") val companyName: String? = null,
    @SerializedName("avatar_url") val avatarUrl: String? = null
)
