/*
 * Captures a still photo from the glasses, saves it as a local JPEG and records it as captured
 * media. For an online session with a positive id, it then uploads the bitmap, swaps the local
 * media entry for the remote URI, posts a "photo" stream event and refreshes session state. A Meta
 * provider gets permission and camera-readiness checks first. Other providers go straight to the
 * manager's capture. A failed local save is only logged, and the upload still uses the in-memory
 * bitmap.
 */
package com.torvanix.app.ui.screens.glasses

import android.graphics.Bitmap
import android.util.Log

import com.torvanix.app.glasses.provider.GlassesProvider
import com.torvanix.app.glasses.provider.MetaGlassesProvider

import java.io.File

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun AIInspectionViewModel.takePhoto(activeProvider: GlassesProvider?, state: AIInspectionUiState) {
        // The explicit provider wins. The manager's active provider is used only when the argument
        // is not Meta. If neither is Meta, the value is null and every Meta-specific step below is
        // skipped.
        val activeMetaProvider = (activeProvider as? MetaGlassesProvider)
            ?: (glassesManager.activeProvider.value as? MetaGlassesProvider)
        if (activeMetaProvider != null) {
            // Permission status has three states: false queues a CAPTURE_PHOTO permission action
            // and stops, and null is treated as the glasses being disconnected.
            when (activeMetaProvider.refreshCameraPermissionStatus()) {
                false -> {
                    queueMetaPermissionAction(MetaPermissionAction.CAPTURE_PHOTO)
                    return
                }
                true -> Unit
                null -> {
                    _uiState.update {
                        it.copy(
                            errorMessage = activeMetaProvider.lastError.value
                                ?: "Meta glasses are not connected in the Meta AI app. Power them on and reconnect.",
                        )
                    }
                    return
                }
            }
        }
        // Wake the live stream if the camera isn't ready, then poll for up to 8s
        // until it is before capturing the photo.
        val currentSessionId = state.sessionId
        if (activeMetaProvider != null && currentSessionId != null && currentSessionId > 0 &&
            !activeMetaProvider.isCameraReady()
        ) {
            _uiState.update { it.copy(statusMessage = "Reconnecting Meta live stream...") }
            startLiveVideoCapture(currentSessionId, true, activeMetaProvider)
            // A timeout result is ignored, so capture is still attempted on a camera that never
            // became ready; a null bitmap is then handled below.
            withTimeoutOrNull(8_000) { waitForCameraReady(activeMetaProvider) }
        }
        val capturedBitmap = if (activeMetaProvider != null) {
            activeMetaProvider.capturePhoto()
        } else {
            glassesManager.capturePhoto()
        }
        if (capturedBitmap == null) {
            // The provider's own last error is preferred over the generic message.
            val captureError = activeMetaProvider?.lastError?.value ?: "Photo capture failed on glasses"
            _uiState.update { it.copy(errorMessage = captureError) }
            return
        }

        // This stays null if saving fails, which skips both adding and later replacing the local
        // media entry.
        var localPath: String? = null
        try {
            val photoDir = durableInspectionMediaDir("inspection_photos").also { it.mkdirs() }
            val destFile = File(photoDir, "meta_${System.currentTimeMillis()}.jpg")
            destFile.outputStream().use { out ->
                capturedBitmap.compress(Bitmap.CompressFormat.JPEG, 92, out)
            }
            localPath = destFile.absolutePath
        } catch (error: Exception) {
            Log.w("AIInspectionVM", "Failed to save Meta photo to temp file", error)
        }

        localPath?.let { addCapturedMedia(it, "photo", source = "meta_glasses") }
        // The session id is re-read from current UI state, not the state argument, so changes
        // during the suspending calls above are seen.
        val currentSessionId2 = _uiState.value.sessionId ?: return
        // Offline capture, or a non-positive id, keeps the photo local only: no upload, event or
        // refresh.
        if (currentSessionId2 <= 0 || _uiState.value.isOfflineCapture) return

        val uploadResult = uploadBitmapPhoto(currentSessionId2, capturedBitmap)
        val uploadedUri = buildRemoteMediaUri(s3Key = uploadResult?.s3Key)
        // A failed upload leaves the local entry in place.
        if (localPath != null && !uploadedUri.isNullOrBlank()) {
            replaceCapturedMedia(localPath, uploadedUri, uploadResult?.fileType ?: "photo", source = "meta_glasses")
        }

        // The event is posted even without an upload result, carrying just the source and
        // timestamp. GPS fields appear only when a location is known.
        val eventPayload = buildMap<String, Any> {
            put("source", "meta_glasses")
            put("timestamp", System.currentTimeMillis())
            uploadResult?.s3Key?.let { put("s3_key", it) }
            uploadResult?.fileType?.let { put("media_type", it) }
            latestLocation?.let { location ->
                put("gps_lat", location.lat)
                put("gps_lng", location.lng)
                put("gps_accuracy_m", location.accuracyM)
                put("gps_timestamp", location.timestampMs)
                put("gps_source", location.source)
                location.addressLabel?.let { put("address_label", it) }
            }
        }
        postRemoteStreamEvent(currentSessionId2, "photo", eventPayload)
        refreshLiveSessionState(currentSessionId2)
}
