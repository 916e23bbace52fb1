package com.torvanix.app.ui.screens.glasses

import android.util.Log
import com.torvanix.app.glasses.provider.GlassesProvider
import com.torvanix.app.glasses.provider.MetaGlassesProvider
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Collects the live video stream from the glasses and updates [AIInspectionUiState] with each frame.
 * If the stream drops mid-inspection, reconnects automatically.
 *
 * @param isMetaMode Whether the active glasses provider is Meta Ray-Ban.
 * @param activeProvider Provider to stream from outside Meta mode; falls back to the manager's active provider.
 * @param sessionId Current glasses session ID; stops updating UI if the session ends.
 */
@Suppress("CognitiveComplexMethod", "CyclomaticComplexMethod")
internal suspend fun AIInspectionViewModel.runLiveVideoCapture(
    isMetaMode: Boolean,
    activeProvider: GlassesProvider?,
    sessionId: Int,
) {
    val noCamera = "Grant camera access in the Meta AI app to resume the live stream."
    // Meta mode gets 5 attempts with long backoff; other providers get 120 short attempts, roughly
    // a minute at 500 ms each.
    val maxVideoRetries = if (isMetaMode) 5 else 120
    var retryCount = 0
    val frameCountRef = Ref.IntRef()
    while (retryCount < maxVideoRetries) {
        // Each attempt starts with a pause: 2 s in Meta mode, 1 ms otherwise.
        delay(if (isMetaMode) 2_000L else 1L)
        val providerForStream = if (isMetaMode) {
            ensureSelectedGlassesProviderAttached(_uiState.value.selectedDevice)
        } else {
            activeProvider ?: glassesManager.activeProvider.value
        }
        val metaProvider = providerForStream as? MetaGlassesProvider
        if (isMetaMode && metaProvider != null) {
            val permStatus = metaProvider.refreshCameraPermissionStatus()
            // A false status means camera access was refused; null means the glasses are
            // unreachable. Both end the loop with retryCount below the limit, so the final
            // "unavailable" message is not shown.
            if (permStatus == false) {
                queueMetaPermissionAction(MetaPermissionAction.START_STREAM, noCamera)
                break
            }
            if (permStatus == null) {
                _uiState.update {
                    it.copy(
                        captureStatusMessage = "Reconnect your Meta Ray-Ban in the Meta AI app, then try again.",
                        errorMessage = metaProvider.lastError.value
                            ?: "Meta glasses are not connected in the Meta AI app. Power them on and reconnect.",
                    )
                }
                break
            }
        }
        // Meta mode, or a passed provider, streams from the provider resolved above; otherwise the manager.
        val videoFlow = if (isMetaMode || activeProvider != null) {
            providerForStream?.startVideoStream()
        } else {
            glassesManager.startVideoStream()
        }
        if (videoFlow != null) {
            _uiState.update { it.copy(captureStatusMessage = "Starting live glasses stream...") }
            try {
                // Tracks whether the first frame has arrived
                val sawFirstFrame = Ref.BooleanRef()
                // Suspends until the stream completes or throws; both cases continue below.
                videoFlow.collect { frame ->
                    // A stream that delivers a frame restores the full retry budget.
                    if (!sawFirstFrame.element) retryCount = 0
                    sawFirstFrame.element = true
                    // Declared outside the loop, so the count keeps running across reconnects. It
                    // also advances for frames from an ended session.
                    frameCountRef.element++
                    if (_uiState.value.sessionId != sessionId) return@collect
                    val previousSummary = _uiState.value
                    // Every 8th frame (8, 16, 24, …) goes through updateGlassesFrame instead of
                    // the direct update below.
                    if (frameCountRef.element % 8 == 0) {
                        updateGlassesFrame(frame, aiRequested = false, sessionId = sessionId)
                        return@collect
                    }
                    // The frame bytes are copied into state. videoFrameCount is the summary count
                    // plus one, e.g. 4 becomes 5, or 1 when there is no summary or it is 0.
                    _uiState.update {
                        it.copy(
                            currentFrameBytes = ByteArray(frame.data.remaining()).also { frame.data.duplicate().get(it) },
                            captureStatusMessage = if (isMetaMode) {
                                "Meta stream active (${frame.data.remaining() / 1024} KB). Ask questions by voice."
                            } else {
                                "Glasses stream active (${frame.data.remaining() / 1024} KB). Ask questions by voice."
                            },
                            videoFrameCount = previousSummary?.videoFrameCount?.takeIf { count -> count != 0 }
                                ?.plus(1) ?: 1,
                        )
                    }
                }
            } catch (error: CancellationException) {
                // Rethrown so that cancelling the coroutine is not treated as a dropped stream.
                throw error
            } catch (error: Exception) {
                Log.w("AIInspectionVM", "Video stream ended: ${error.message}")
            }
            // If we were mid-inspection, reconnect the stream instead of ending
            if (_uiState.value.step == InspectionStep.RECORDING) {
                // Each dropped stream counts as an attempt; Meta backoff grows by 3 s per attempt.
                retryCount++
                _uiState.update { s ->
                    s.copy(
                        captureStatusMessage = "Reconnecting video stream...",
                    )
                }
                val backoffMs = if (isMetaMode) minOf(3_000L * retryCount, 15_000L) else 2_000L
                Log.i("AIInspectionVM", "Video stream retry $retryCount/$maxVideoRetries " + "in ${backoffMs}ms")
                delay(backoffMs)
            } else {
                // Outside RECORDING, the end of a stream ends the capture.
                break
            }
        } else {
            if (isMetaMode && metaProvider?.needsWearableCameraPermission() == true) {
                queueMetaPermissionAction(MetaPermissionAction.START_STREAM, noCamera)
                break
            }
            retryCount++
            // After 3 failed attempts, show a waiting message
            if (retryCount == 3) {
                _uiState.update {
                    it.copy(
                        captureStatusMessage = "Waiting for live glasses video stream...",
                    )
                }
            }
            // Meta backoff grows by 3 s per attempt, capped at 15 s: 3, 6, 9, 12, 15.
            val backoffMs = if (isMetaMode) minOf(3_000L * retryCount, 15_000L) else 500L
            delay(backoffMs)
        }
    }
    // Only reachable when every attempt failed to get a working stream.
    if (retryCount >= maxVideoRetries) {
        Log.w(
            "AIInspectionVM",
            "Live video stream unavailable for session=$sessionId after $maxVideoRetries retries",
        )
        _uiState.update {
            it.copy(
                captureStatusMessage = "Video stream unavailable",
            )
        }
    }
}
