/*
 * Describes one stored inspection photo by id, s3 key, type, caption and view URL; id and caption
 * use their property names as JSON keys.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class InspectionPhotoDto(
    val id: Int? = null,
    @SerializedName("s3_key") val s3Key: String? = null,
    @SerializedName("photo_type") val photoType: String? = null,
    val caption: String? = null,
    @SerializedName("viewUrl") val viewUrl: String? = null
)
