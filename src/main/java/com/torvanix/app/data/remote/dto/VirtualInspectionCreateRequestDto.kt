/*
 * Request body for creating a virtual inspection session, with Gson mapping each property to a
 * snake_case JSON key through @SerializedName.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class VirtualInspectionCreateRequestDto(
    @SerializedName("inspection_id") val inspectionId: Int? = null,
    @SerializedName("customer_id") val customerId: String? = null,
    @SerializedName("participant_name") val participantName: String? = null,
    @SerializedName("participant_email") val participantEmail: String? = null,
    @SerializedName("participant_phone") val participantPhone: String? = null,
    @SerializedName("scheduled_at") val scheduledAt: String? = null,
    val notes: String? = null
)
