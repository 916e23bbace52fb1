package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Photo echoed back by the server together with the id of its DVIR item.
 */
data class DvirItemPhotoEcho(
    @SerializedName("url") val url: String,
    @SerializedName("caption") val caption: String?,
    @SerializedName("captured_at") val capturedAt: String?,
    @SerializedName("item_id") val itemId: String?,
)
