/*
 * Describes one proposal history event: the action, a description, when it happened and which user
 * did it, read from snake_case keys.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class ProposalTimelineEntryDto(
    val action: String? = null,
    val description: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("user_name") val userName: String? = null,
    @SerializedName("user_email") val userEmail: String? = null,
)
