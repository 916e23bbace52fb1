/*
 * Carries the fields for updating a glasses session: a status, S3 object keys for the video, the
 * recording and the audio, a duration in seconds and transcription text.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a caller fills in only the values it wants to
 * set.
 */
data class UpdateGlassesSessionDto(
    val status: String? = null,
    @SerializedName("video_s3_key") val videoS3Key: String? = null,
    @SerializedName("recording_s3_key") val recordingS3Key: String? = null,
    @SerializedName("audio_s3_key") val audioS3Key: String? = null,
    @SerializedName("duration_seconds") val durationSeconds: Int? = null,
    @SerializedName("transcription_text") val transcriptionText: String? = null,
)
