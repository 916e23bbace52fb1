/*
 * Models a voice transcription response read from JSON, carrying processed text, extracted fields
 * and expansions.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class VoiceTranscribeResponseDto(
    val success: Boolean = false,
    @SerializedName("processedText") val processedText: String? = null,
    @SerializedName("extractedFields") val extractedFields: Map<String, Any?> = emptyMap(),
    val expansions: List<VoiceExpansionDto> = emptyList(),
    @SerializedName("wordCount") val wordCount: Int? = null
)
