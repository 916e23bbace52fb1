/*
 * Decodes the stream analysis toggle and its interval in whole seconds; both may be null.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class GlassesStreamAnalysisSettingsDto(
    val enabled: Boolean? = null,
    @SerializedName("interval_seconds") val intervalSeconds: Int? = null,
)
