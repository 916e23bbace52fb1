/*
 * Holds one participant of a virtual inspection; every property is nullable with a null default,
 * so a key missing from the JSON stays null.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class VirtualInspectionParticipantDto(
    val id: Int? = null,
    @SerializedName("participant_name") val participantName: String? = null,
    @SerializedName("participant_email") val participantEmail: String? = null,
    @SerializedName("participant_phone") val participantPhone: String? = null,
    @SerializedName("invite_token") val inviteToken: String? = null
)
