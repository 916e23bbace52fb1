/*
 * Request body with one required rawTranscript string, keyed in camelCase.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class VoiceTranscribeRequestDto(
    @SerializedName("rawTranscript") val rawTranscript: String
)
