package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * A sync result: a linked photo count and error text, both nullable.
 */
data class GlassesPhotoSyncDto(
    @SerializedName("linkedCount") val linkedCount: Int? = null,
    val error: String? = null
)
