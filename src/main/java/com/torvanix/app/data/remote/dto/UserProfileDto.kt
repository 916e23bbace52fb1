/*
 * Holds a user's profile of id, email, name, plan name and company name, with plan_name and
 * company_name mapped from snake_case keys.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, including id.
 */
data class UserProfileDto(
    val id: String? = null,
    val email: String? = null,
    val name: String? = null,
    @SerializedName("plan_name") val planName: String? = null,
    @SerializedName("company_name") val companyName: String? = null,
)
