/*
 * Outgoing social post body; its property names are snake_case themselves, unlike SocialPostDto,
 * which maps them with @SerializedName.
 */
package com.torvanix.app.data.model

data class SocialPostPayload(
    val content: String,
    val platforms: List<String>,
    val photo_local_path: String? = null,
    val template_used: String? = null,
    val customer_consent: Boolean = false,
    val scheduled_date: Long? = null
)
