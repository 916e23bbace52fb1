/*
 * Holds one action record parsed by Gson from snake_case JSON keys: the equipment and checklist
 * item it concerns, its type and review status, the transcript and normalized command behind it,
 * the response text, a citation, and draft, metadata and applied payloads.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor; absent keys leave
 * draftPayload and metadata empty and appliedPayload null.
 */
data class InspectionMiloActionDto(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("equipment_id") val equipmentId: String? = null,
    @SerializedName("action_type") val actionType: String? = null,
    @SerializedName("review_status") val reviewStatus: String? = null,
    @SerializedName("source_transcript") val sourceTranscript: String? = null,
    @SerializedName("normalized_command") val normalizedCommand: String? = null,
    @SerializedName("response_text") val responseText: String? = null,
    @SerializedName("checklist_item_id") val checklistItemId: String? = null,
    @SerializedName("checklist_item_description") val checklistItemDescription: String? = null,
    @SerializedName("citation") val citation: InspectionMiloCitationDto? = null,
    @SerializedName("draft_payload") val draftPayload: Map<String, Any> = emptyMap(),
    @SerializedName("metadata") val metadata: Map<String, Any> = emptyMap(),
    @SerializedName("applied_payload") val appliedPayload: Map<String, Any>? = null
)
