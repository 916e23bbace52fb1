/*
 * Holds one glasses session event as Gson decodes it from snake_case JSON, nesting the photo sync
 * and active equipment DTOs. Every field is nullable with a null default, so a key missing from
 * the JSON stays null.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Timestamps stay as raw strings, and Gson fills numbers in the untyped payload map as Double.
 */
data class GlassesSessionEventDto(
    val id: Int? = null,
    @SerializedName("session_id") val sessionId: Int? = null,
    @SerializedName("event_type") val eventType: String? = null,
    val payload: Map<String, Any>? = null,
    @SerializedName("photo_sync") val photoSync: GlassesPhotoSyncDto? = null,
    @SerializedName("active_equipment_context") val activeEquipmentContext: ActiveInspectionEquipmentResponseDto? = null,
    @SerializedName("milo_response_text") val miloResponseText: String? = null,
    @SerializedName("prompt_switch_equipment") val promptSwitchEquipment: Boolean? = null,
    val timestamp: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
)
