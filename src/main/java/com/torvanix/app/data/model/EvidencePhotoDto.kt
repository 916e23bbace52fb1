/*
 * Models one evidence photo decoded from JSON, mapping keys like s3_key and taken_at to camelCase
 * properties, each nullable with a null default.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class EvidencePhotoDto(
    val id: String? = null,
    @SerializedName("s3_key") val s3Key: String? = null,
    @SerializedName("view_url") val viewUrl: String? = null,
    @SerializedName("file_name") val fileName: String? = null,
    @SerializedName("photo_type") val photoType: String? = null,
    val caption: String? = null,
    @SerializedName("taken_at") val takenAt: String? = null,
)
