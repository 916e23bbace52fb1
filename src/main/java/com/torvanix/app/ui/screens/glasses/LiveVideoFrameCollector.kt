package com.torvanix.app.ui.screens.glasses

import android.util.Log

import com.torvanix.app.data.remote.dto.PresignedUrlDto
import com.torvanix.app.glasses.provider.VideoFrame

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Uploads throttled live video frames from the glasses while recording and reports each one
 * as a stream event of the live session.
 */
internal class LiveVideoFrameCollector(
    private val model: AIInspectionViewModel,
    private val receivedFirstFrame: Ref.BooleanRef,
    private val frameIndex: Ref.IntRef,
    private val sessionId: Int,
    private val isMetaMode: Boolean,
) : FlowCollector<VideoFrame> {

    override suspend fun emit(value: VideoFrame) {
        // Frames are ignored unless recording is under way and not paused, so the first-frame
        // status waits for such a frame.
        if (model._uiState.value.step != InspectionStep.RECORDING) return
        if (model._uiState.value.isPaused) return

        if (!receivedFirstFrame.element) {
            receivedFirstFrame.element = true
            // Show that the stream is live as soon as the first frame arrives.
            model._uiState.update { it.copy(statusMessage = "Live video stream active") }
        }

        val now = System.currentTimeMillis()
        // At most one frame is uploaded every 3 s: if the last upload started at 10_000 ms, a
        // frame at 12_500 is dropped before JPEG conversion and one at 13_000 goes ahead.
        if (now - model.lastVideoFrameUploadMs < 3_000L) return

        // Convert only if we are going to upload this frame.
        val jpeg = model.videoFrameToJpegBytes(value) ?: return
        // Only cache the latest frame + upload throttle once we have something to upload.
        model.latestFrameJpeg = jpeg
        // The throttle starts before the upload, so a failed upload still blocks frames for the
        // next 3 s and this frame is not retried.
        model.lastVideoFrameUploadMs = now
        // The index advances even if the upload fails, so indices can skip, but each filename
        // stays unique within the session.
        frameIndex.element++
        try {
            val filename = "live_frame_${sessionId}_${frameIndex.element}.jpg"
            val upload: PresignedUrlDto = model.requestStreamUploadUrl(
                sessionId = sessionId,
                fileCategory = "photo",
                contentType = "image/jpeg",
                filename = filename,
            ) ?: return
            // If there is no upload URL or the upload fails, no stream event is posted for this
            // frame.
            if (!model.uploadBytesToS3(jpeg, upload.uploadUrl, "image/jpeg")) return

            val payload = mutableMapOf<String, Any>(
                "source" to "glasses_live_stream",
                "timestamp" to now,
                "frame_index" to frameIndex.element,
                "s3_key" to upload.s3Key,
                "media_type" to (upload.fileType ?: "photo"),
            )
            // GPS fields are sent only when a location is known, and the address label only when
            // one is present.
            model.latestLocation?.let { loc ->
                payload["gps_lat"] = loc.lat
                payload["gps_lng"] = loc.lng
                payload["gps_accuracy_m"] = loc.accuracyM
                payload["gps_timestamp"] = loc.timestampMs
                payload["gps_source"] = loc.source
                loc.addressLabel?.let { payload["address_label"] = it }
            }
            model.postRemoteStreamEvent(sessionId, "video_frame", payload)
            model.recordSceneObservation(
                frameIndex = frameIndex.element,
                mediaType = if (isMetaMode) "meta_live_stream" else "hk15_live_stream",
            )
            model.refreshLiveSessionState(sessionId)
        } catch (e: Exception) {
            Log.w("AIInspectionVM", "Failed uploading live video frame", e)
        }
    }
}
