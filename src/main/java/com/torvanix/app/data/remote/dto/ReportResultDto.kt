/*
 * Pairs a success flag with a nullable report URL and storage key.
 */
package com.torvanix.app.data.remote.dto

data class ReportResultDto(
    val success: Boolean,
    val reportUrl: String?,
    val reportS3Key: String? // S3 key
)
