package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Photo attached to a DVIR item.
 */
data class DvirItemPhoto(
    @SerializedName("url") val url: String,
    @SerializedName("caption") val caption: String? = null,
    @SerializedName("captured_at") val capturedAt: String? = null,
)
