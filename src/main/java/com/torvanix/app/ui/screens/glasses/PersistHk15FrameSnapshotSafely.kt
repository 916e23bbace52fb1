/*
 * Uploads a glasses frame snapshot as a JPEG and then posts a photo stream event that describes
 * it, adding GPS fields when a location is given. A successful upload stores the key in the
 * payload and swaps the local media entry for its remote URI. Otherwise the local path is sent as
 * image_url. Exceptions are logged rather than thrown.
 */
package com.torvanix.app.ui.screens.glasses

import android.util.Log

internal suspend fun AIInspectionViewModel.persistHk15FrameSnapshotSafely(
    triggerSource: String,
    sessionId: Int,
    frameSnapshot: ByteArray,
    localPath: String?,
    location: AIInspectionViewModel.LocationSnapshot?,
) {
    try {
        val payload = mutableMapOf<String, Any?>(
            "source" to triggerSource,
            "timestamp" to System.currentTimeMillis(),
        )

        // Upload errors are caught here so the photo event is still posted, with the local path as
        // its image.
        try {
            val uploadTarget = requestStreamUploadUrl(
                sessionId,
                "photo",
                "image/jpeg",
                "hk15_snapshot_${System.currentTimeMillis()}.jpg",
            )
            if (uploadTarget != null && uploadBytesToS3(frameSnapshot, uploadTarget.uploadUrl, "image/jpeg")) {
                payload["s3_key"] = uploadTarget.s3Key
                payload["media_type"] = uploadTarget.fileType ?: "photo"
                val uploadedMediaUri = buildRemoteMediaUri(
                    s3Key = uploadTarget.s3Key,
                )
                // The local media entry is replaced only when both the local path and the built
                // remote URI are non-blank.
                if (!localPath.isNullOrBlank() && !uploadedMediaUri.isNullOrBlank()) {
                    replaceCapturedMedia(
                        localPath,
                        uploadedMediaUri,
                        uploadTarget.fileType ?: "photo",
                        "torvanix_glasses",
                    )
                }
            } else if (!localPath.isNullOrBlank()) {
                payload["image_url"] = localPath
            }
        } catch (e: Exception) {
            Log.w("AIInspectionVM", "Failed to upload HK15 frame snapshot", e)
            if (!localPath.isNullOrBlank()) payload["image_url"] = localPath
        }

        location?.let {
            payload["gps_lat"] = it.lat
            payload["gps_lng"] = it.lng
            payload["gps_accuracy_m"] = it.accuracyM
            payload["gps_timestamp"] = it.timestampMs
            payload["gps_source"] = it.source
            it.addressLabel?.let { label -> payload["address_label"] = label }
        }

        // This runs whether or not the upload worked, after the optional GPS fields are added, and
        // the live session state is refreshed after it.
        postRemoteStreamEvent(
            sessionId,
            "photo",
            payload,
        )
        refreshLiveSessionState(sessionId)
    } catch (e: Exception) {
        Log.e("AIInspectionVM", "Failed to process HK15 frame snapshot", e)
    }
}
