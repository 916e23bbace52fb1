/*
 * Carries the glasses settings that Gson decodes, with snake_case keys mapped through
 * SerializedName and the stream analysis options nested in their own DTO. Each value is nullable,
 * so a missing key reads as null rather than false or zero.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Provider and both modes are plain strings, not enums.
 */
data class GlassesSettingsDto(
    val provider: String? = null,
    @SerializedName("wake_word_enabled") val wakeWordEnabled: Boolean? = null,
    @SerializedName("wake_word_phrase") val wakeWordPhrase: String? = null,
    @SerializedName("wake_word_sensitivity") val wakeWordSensitivity: Double? = null,
    @SerializedName("auto_start_recording") val autoStartRecording: Boolean? = null,
    @SerializedName("auto_stop_recording") val autoStopRecording: Boolean? = null,
    @SerializedName("voice_feedback_enabled") val voiceFeedbackEnabled: Boolean? = null,
    @SerializedName("photo_capture_mode") val photoCaptureMode: String? = null,
    @SerializedName("upload_mode") val uploadMode: String? = null,
    val notes: String? = null,
    @SerializedName("stream_analysis") val streamAnalysis: GlassesStreamAnalysisSettingsDto? = null,
)
