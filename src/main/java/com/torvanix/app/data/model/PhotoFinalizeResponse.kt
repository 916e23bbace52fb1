/*
 * Parses the finalize result: the photo or its id, an s3Key and viewUrl that also accept
 * snake_case keys, or an error message.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class PhotoFinalizeResponse(
    val success: Boolean       = true,
    val photo: EvidencePhotoDto? = null,
    @SerializedName("photoId") val photoId: Long? = null,
    @SerializedName(value = "s3Key", alternate = ["s3_key"]) val s3Key: String? = null,
    @SerializedName(value = "viewUrl", alternate = ["view_url"]) val viewUrl: String? = null,
    val error: String?         = null
)
