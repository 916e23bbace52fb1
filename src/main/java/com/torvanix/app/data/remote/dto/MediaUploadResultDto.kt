/*
 * Result of a media upload, with nullable S3 key and URL.
 */
package com.torvanix.app.data.remote.dto

data class MediaUploadResultDto(
    val success: Boolean,
    val s3Key: String?,
    val s3Url: String?
)
