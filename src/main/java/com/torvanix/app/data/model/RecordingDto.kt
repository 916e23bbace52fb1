/*
 * Holds one recording's metadata; every field is nullable with a null default, so Kotlin can
 * construct it with no arguments.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class RecordingDto(
    val id: String? = null,
    @SerializedName("s3_key") val s3Key: String? = null,
    @SerializedName("view_url") val viewUrl: String? = null,
    @SerializedName("duration_sec") val durationSec: Int? = null,
    val transcript: String? = null,
    @SerializedName("created_at") val createdAt: String? = null
)
