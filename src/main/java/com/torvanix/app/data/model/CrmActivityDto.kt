/*
 * Maps one activity logged against an opportunity; only the note is declared nullable.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class CrmActivityDto(
    val id: Int,
    @SerializedName("opportunity_id") val opportunityId: Int,
    @SerializedName("activity_type") val activityType: String,
    val note: String?
)
