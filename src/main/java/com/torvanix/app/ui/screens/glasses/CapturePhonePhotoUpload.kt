/*
 * Uploads a phone-camera photo, swaps the local media entry for its remote URI, then posts a
 * "photo" stream event with upload and GPS metadata. Any exception before the event is posted
 * returns early and skips the session refresh.
 */
package com.torvanix.app.ui.screens.glasses

import java.io.File

/** Phone-camera photo upload, then emit photo stream event */
internal suspend fun AIInspectionViewModel.capturePhonePhotoUpload(sessionId: Int, file: File, localPath: String?, location: AIInspectionViewModel.LocationSnapshot?) {
    try {
        val extra = mutableMapOf<String, Any?>(
            "source" to "phone_camera", "timestamp" to System.currentTimeMillis()
        )
        val upload = uploadPhotoUri(sessionId, file.absolutePath)
        val remoteUri = buildRemoteMediaUri(s3Key = upload?.s3Key)
        // The swap is skipped when no remote URI could be built or no local path was given.
        if (!remoteUri.isNullOrBlank() && localPath != null) {
            replaceCapturedMedia(localPath, remoteUri, upload?.fileType ?: "photo", "phone")
        }
        upload?.s3Key?.let { extra["s3_key"] = it; extra["media_type"] = upload.fileType ?: "photo" }
        location?.let { snap ->
            extra["gps_lat"] = snap.lat; extra["gps_lng"] = snap.lng
            extra["gps_accuracy_m"] = snap.accuracyM; extra["gps_timestamp"] = snap.timestampMs
            extra["gps_source"] = snap.source; snap.addressLabel?.let { extra["address_label"] = it }
        }
        postRemoteStreamEvent(sessionId, "photo", extra)
    } catch (_: Exception) { return }
    // A failed refresh is ignored, because the photo event was already posted.
    try { refreshLiveSessionState(sessionId) } catch (_: Exception) {}
}
