package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * DVIR photo presign request.
 *
 *  - [clientSubmissionId] — originating submission client id.
 *  - [contentType] — content type of the upload.
 *  - [byteSize] — bytes of the upload.
 *  - [itemId] / [caption] — optional photo metadata.
 */
data class DvirPhotoPresignRequest(
  @SerializedName("client_submission_id")
  val clientSubmissionId: String,
  @SerializedName("content_type")
  val contentType: String,
  @SerializedName("byte_size")
  val byteSize: Long,
  @SerializedName("item_id")
  val itemId: String? = null,
  @SerializedName("caption")
  val caption: String? = null,
)
