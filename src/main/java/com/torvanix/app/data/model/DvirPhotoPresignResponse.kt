package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * DVIR photo presign response.
 *
 *  - [key] — storage key of the photo.
 *  - [uploadUrl] — signed upload URL; [expiresInSeconds] reports its expiry.
 *  - [contentType] — echoed content type.
 *  - [photo] — echoed photo metadata.
 */
data class DvirPhotoPresignResponse(
  @SerializedName("key")
  val key: String,
  @SerializedName("upload_url")
  val uploadUrl: String,
  @SerializedName("expires_in_seconds")
  val expiresInSeconds: Int,
  @SerializedName("content_type")
  val contentType: String,
  @SerializedName("photo")
  val photo: DvirItemPhotoEcho,
)
