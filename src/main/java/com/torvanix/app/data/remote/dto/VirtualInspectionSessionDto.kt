/*
 * Holds the state of one virtual inspection session, with the snake_case JSON keys given through
 * @SerializedName.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class VirtualInspectionSessionDto(
    val id: Int,
    @SerializedName("inspection_id") val inspectionId: Int? = null,
    @SerializedName("customer_id") val customerId: String? = null,
    @SerializedName("room_name") val roomName: String? = null,
    @SerializedName("room_sid") val roomSid: String? = null,
    val status: String? = null,
    @SerializedName("scheduled_at") val scheduledAt: String? = null,
    @SerializedName("recording_enabled") val recordingEnabled: Boolean? = null,
    val notes: String? = null,
    @SerializedName("join_url") val joinUrl: String? = null
)
