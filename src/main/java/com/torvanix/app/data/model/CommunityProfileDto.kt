/*
 * Community profile read from JSON: its id, address and type.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class CommunityProfileDto(
    val id: Int,
    val address: String,
    @SerializedName("profile_type") val profileType: String,
)
