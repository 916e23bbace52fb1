/*
 * Social post record; Gson maps the snake_case keys tenant_id and posted_date, and platforms may
 * be null.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class SocialPostDto(
    val id: Int,
    @SerializedName("tenant_id") val tenantId: Int,
    val content: String,
    val platforms: List<String>?,
    val status: String,
    @SerializedName("posted_date") val postedDate: Long? = null
)
