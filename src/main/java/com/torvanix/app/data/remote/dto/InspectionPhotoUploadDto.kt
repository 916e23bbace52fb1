/*
 * Holds the reply for a photo upload: the new photo id, the upload URL and the s3 key, all under
 * camelCase keys.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class InspectionPhotoUploadDto(
    @SerializedName("photoId") val photoId: Int? = null,
    @SerializedName("uploadUrl") val uploadUrl: String? = null,
    @SerializedName("s3Key") val s3Key: String? = null
)
