/*
 * Drives the glasses live-view screen by copying the glasses manager's provider, connection,
 * status and event flows into one LiveViewUiState. It also streams video frames into that state
 * and turns captured images into inspection evidence. An inspection must be bound first with
 * bindInspection, because streaming and Meta photo capture both call ensureInspectionSession. That
 * call opens one backend session per inspection when needed and caches its id in the state. HK15
 * frames arrive as I420 and are converted here through NV21 and JPEG, while Meta frames are
 * converted by the provider. Evidence goes through a presigned-URL request, a byte upload and an
 * event post, and is counted only when the backend reports linked photos.
 */
package com.torvanix.app.ui.screens.glasses

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import com.torvanix.app.data.api.GlassesApi
import com.torvanix.app.data.remote.dto.CreateGlassesSessionDto
import com.torvanix.app.data.remote.dto.GlassesEventDto
import com.torvanix.app.data.remote.dto.GlassesUploadRequest
import com.torvanix.app.data.upload.PresignedUploader
import com.torvanix.app.glasses.GlassesEvent
import com.torvanix.app.glasses.GlassesManager
import com.torvanix.app.glasses.provider.GlassesProviderType
import com.torvanix.app.glasses.provider.MetaGlassesProvider
import com.torvanix.app.glasses.provider.VideoFrame
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private const val LIVE_FRAME_UPLOAD_INTERVAL_MS = 15_000L

@HiltViewModel
class GlassesLiveViewViewModel @Inject constructor(
    private val glassesManager: GlassesManager,
    private val glassesApi: GlassesApi,
    private val presignedUploader: PresignedUploader
) : ViewModel() {

    /**
     * Every writer goes through update, whose atomic compare-and-set keeps concurrent collectors
     * from overwriting each other's fields.
     */
    private val _uiState = MutableStateFlow(LiveViewUiState())
    val uiState: StateFlow<LiveViewUiState> = _uiState.asStateFlow()

    /**
     * Job collecting the current frame flow; it is replaced on each start and cancelled on
     * restart, on a Meta stop and in onCleared.
     */
    private var videoStreamJob: Job? = null
    /**
     * Wall-clock time of the last live-frame upload; starting at 0 lets the first frame of any
     * stream upload at once.
     */
    private var lastFrameUploadMs: Long = 0L

    /**
     * Each flow is collected in its own coroutine so one flow never waits on another, and all of
     * them write into _uiState.
     */
    init {
        viewModelScope.launch {
            glassesManager.activeProvider.collect { provider ->
                _uiState.update { it.copy(providerType = provider?.providerType) }
            }
        }

        viewModelScope.launch {
            glassesManager.connectionState.collect { state ->
                _uiState.update { it.copy(connectionState = state) }
            }
        }

        viewModelScope.launch {
            glassesManager.providerStatus.collect { status ->
                _uiState.update {
                    it.copy(
                        isRecording = status.isRecording,
                        batteryLevel = status.batteryLevel ?: -1,
                        deviceName = status.deviceName
                    )
                }
            }
        }

        viewModelScope.launch {
            glassesManager.events.collect { event ->
                when (event) {
                    is GlassesEvent.Error -> {
                        _uiState.update { it.copy(errorMessage = event.message) }
                    }
                    is GlassesEvent.PhotoCaptured -> {
                        // Counts captures reported by the manager; successful evidence uploads in
                        // attachBitmapEvidence also add to photoCount.
                        _uiState.update { it.copy(photoCount = it.photoCount + 1) }
                    }
                    else -> {}
                }
            }
        }

        // Meta error strings come from the provider's own flow, not the manager's events; because
        // collect runs its lambda sequentially, a new provider value is handled only after the
        // inner errorEvents collection ends.
        viewModelScope.launch {
            glassesManager.activeProvider.collect { provider ->
                if (provider is MetaGlassesProvider) {
                    provider.errorEvents.collect { errorMsg ->
                        _uiState.update { it.copy(errorMessage = errorMsg) }
                    }
                }
            }
        }

    }

    /**
     * Ids of 0 or below become null. Rebinding the same id keeps the current session, while a
     * different id clears sessionId and backendLinked so the next ensureInspectionSession opens a
     * session for the new inspection.
     */
    fun bindInspection(inspectionId: Long?) {
        val normalized = inspectionId?.takeIf { it > 0L }
        if (_uiState.value.inspectionId == normalized) return
        _uiState.update {
            it.copy(
                inspectionId = normalized,
                sessionId = null,
                errorMessage = null,
                backendLinked = false,
            )
        }
    }

    /**
     * Without an active provider this does nothing. Any earlier job is cancelled first so only one
     * collector feeds liveFrame. isStreaming turns true before the session and stream exist, and
     * each failure path below resets it with a message.
     */
    fun startVideoStream() {
        val provider = glassesManager.activeProvider.value ?: return
        val providerType = provider.providerType
        videoStreamJob?.cancel()

        _uiState.update { it.copy(isStreaming = true, errorMessage = null) }
        videoStreamJob = viewModelScope.launch {
            // The session is resolved before any stream starts, so frames are never pulled without
            // somewhere to attach evidence.
            val sessionId = ensureInspectionSession()
            if (sessionId == null) {
                _uiState.update {
                    it.copy(
                        isStreaming = false,
                        errorMessage = "Open glasses capture from an inspection workspace so evidence can attach to the inspection."
                    )
                }
                return@launch
            }

            val frameFlow = when (providerType) {
                GlassesProviderType.HK15 -> acquireHk15VideoFlow()
                // The Meta provider streams only once camera access has been confirmed.
                GlassesProviderType.META_RAYBAN -> {
                    (provider as? MetaGlassesProvider)?.refreshCameraPermissionStatus()
                    glassesManager.startVideoStream()
                }
            }

            if (frameFlow == null) {
                _uiState.update {
                    it.copy(
                        isStreaming = false,
                        errorMessage = if (providerType == GlassesProviderType.HK15) {
                            "Unable to start glasses RTSP stream. Accept Wi-Fi prompt and retry."
                        } else {
                            "Failed to start video stream. Check Meta AI app connection."
                        }
                    )
                }
                return@launch
            }

            // For Meta, the provider supplies the frame-to-bitmap conversion; the cast is done
            // once, outside the collect loop.
            val metaProvider = provider as? MetaGlassesProvider
            try {
                frameFlow.collect { frame ->
                    val bitmap = when (providerType) {
                        GlassesProviderType.HK15 -> i420FrameToBitmap(frame)
                        GlassesProviderType.META_RAYBAN -> metaProvider?.videoFrameToBitmap(frame)
                    }
                    // Frames that fail conversion are skipped and the stream keeps running.
                    if (bitmap != null) {
                        _uiState.update { it.copy(liveFrame = bitmap) }
                        maybeAttachLiveFrame(sessionId, bitmap)
                    }
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancellation from a restart, stopVideoStream or onCleared ends
                // the coroutine instead of showing a disconnect error.
                throw e
            } catch (e: Exception) {
                _uiState.update {
                    it.copy(isStreaming = false, errorMessage = "Video stream disconnected: ${e.message}")
                }
            }
        }
    }

    /**
     * HK15 is stopped by ending RTSP in the manager, while Meta is stopped by cancelling the
     * collecting job. In every case the job reference is dropped and the last frame cleared.
     */
    fun stopVideoStream() {
        when (glassesManager.activeProvider.value?.providerType) {
            GlassesProviderType.HK15 -> glassesManager.stopRtspStream()
            GlassesProviderType.META_RAYBAN -> videoStreamJob?.cancel()
            null -> Unit
        }
        videoStreamJob = null
        _uiState.update { it.copy(isStreaming = false, liveFrame = null) }
    }

    /**
     * For HK15 this shows a hint and triggers the manager's capture but uploads nothing here. For
     * Meta it opens or reuses the session, captures a bitmap and uploads it as photo evidence; a
     * null capture is ignored without a message.
     */
    fun takePhoto() {
        val provider = glassesManager.activeProvider.value ?: return
        when (provider.providerType) {
            GlassesProviderType.HK15 -> {
                _uiState.update {
                    it.copy(errorMessage = "Use Start Stream for TorvanixCam evidence capture, or capture from the unified workspace photo button.")
                }
                glassesManager.takePhoto()
            }

            GlassesProviderType.META_RAYBAN -> {
                viewModelScope.launch {
                    val sessionId = ensureInspectionSession()
                    if (sessionId == null) {
                        _uiState.update {
                            it.copy(errorMessage = "Open glasses capture from an inspection workspace so evidence can attach to the inspection.")
                        }
                        return@launch
                    }
                    val bitmap = glassesManager.capturePhoto()
                    if (bitmap != null) {
                        attachBitmapEvidence(sessionId, bitmap, eventType = "photo", source = "meta_glasses")
                    }
                }
            }
        }
    }

    fun clearError() {
        _uiState.update { it.copy(errorMessage = null) }
    }

    override fun onCleared() {
        super.onCleared()
        videoStreamJob?.cancel()
    }

    // Starts RTSP, then polls for the frame flow up to 12 times, 900 ms apart.
    private suspend fun acquireHk15VideoFlow(): Flow<VideoFrame>? {
        glassesManager.startRtspStream()
        // In the worst case, 12 failed polls each followed by a 900 ms wait take 10.8 s before
        // null is returned.
        repeat(12) {
            val flow = glassesManager.startVideoStream()
            if (flow != null) return flow
            delay(900)
        }
        return null
    }

    /**
     * Non-I420 frames, short buffers and any conversion exception all yield null, so the caller
     * simply drops that frame.
     */
    private fun i420FrameToBitmap(frame: VideoFrame): Bitmap? {
        if (!frame.format.equals("I420", ignoreCase = true)) return null
        return try {
            // duplicate plus rewind reads the whole buffer from position 0 without moving the
            // position of the frame's own buffer.
            val buffer = frame.data.duplicate().apply { rewind() }
            val bytes = ByteArray(buffer.remaining())
            buffer.get(bytes)
            val nv21 = i420ToNv21(bytes, frame.width, frame.height)
            if (nv21.isEmpty()) return null
            val yuvImage = YuvImage(nv21, ImageFormat.NV21, frame.width, frame.height, null)
            val output = ByteArrayOutputStream()
            // YuvImage only encodes to JPEG, so the frame round-trips through JPEG at quality 72
            // and is decoded back into a Bitmap.
            if (!yuvImage.compressToJpeg(Rect(0, 0, frame.width, frame.height), 72, output)) return null
            BitmapFactory.decodeByteArray(output.toByteArray(), 0, output.size())
        } catch (_: Exception) {
            null
        }
    }

    // Copies the Y plane and interleaves the V and U planes (V first) into NV21 layout.
    private fun i420ToNv21(i420: ByteArray, width: Int, height: Int): ByteArray {
        // For 640x480, frameSize is 307200 and chromaSize is 76800, so at least 460800 input bytes
        // are needed and the NV21 output is also 460800 bytes. Shorter input returns an empty
        // array, which the caller treats as a dropped frame.
        val frameSize = width * height
        val chromaSize = frameSize / 4
        if (i420.size < frameSize + chromaSize * 2) return ByteArray(0)

        val nv21 = ByteArray(frameSize + frameSize / 2)
        System.arraycopy(i420, 0, nv21, 0, frameSize)

        val uOffset = frameSize
        val vOffset = frameSize + chromaSize
        var outIndex = frameSize
        for (i in 0 until chromaSize) {
            nv21[outIndex++] = i420[vOffset + i]
            nv21[outIndex++] = i420[uOffset + i]
        }
        return nv21
    }

    /**
     * A cached positive sessionId is returned directly; otherwise a positive bound inspectionId is
     * required. The backend is then asked for an inspection_backup_stream session, whose id is
     * stored with backendLinked. Failures set errorMessage and return null, but a successful
     * response with an empty body returns null silently.
     */
    private suspend fun ensureInspectionSession(): Int? {
        val current = _uiState.value
        current.sessionId?.takeIf { it > 0 }?.let { return it }
        val inspectionId = current.inspectionId?.takeIf { it > 0 } ?: return null
        return try {
            val response = glassesApi.startInspectionBackupStream(
                id = inspectionId.toInt(),
                session = CreateGlassesSessionDto(
                    inspectionId = inspectionId.toInt(),
                    sessionType = "inspection_backup_stream"
                )
            )
            if (!response.isSuccessful) {
                _uiState.update { it.copy(errorMessage = "Could not start inspection glasses session (${response.code()}).") }
                return null
            }
            val session = response.body() ?: return null
            _uiState.update { it.copy(sessionId = session.id, backendLinked = true, errorMessage = null) }
            session.id
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            _uiState.update { it.copy(errorMessage = "Could not start inspection glasses session: ${e.message}") }
            null
        }
    }

    // Uploads at most one live frame every 15 seconds.
    private fun maybeAttachLiveFrame(sessionId: Int, bitmap: Bitmap) {
        // If the last upload was at time t, a frame at t+10 s returns here and one at t+15 s
        // uploads. The timestamp is set before the upload runs, so a failed upload still blocks
        // the next 15 s.
        val now = System.currentTimeMillis()
        if (now - lastFrameUploadMs < LIVE_FRAME_UPLOAD_INTERVAL_MS) return
        lastFrameUploadMs = now
        // The upload runs in its own coroutine so frame collection is not held up by network
        // calls.
        viewModelScope.launch {
            attachBitmapEvidence(sessionId, bitmap, eventType = "video_frame", source = "glasses_live_stream")
        }
    }

    private suspend fun attachBitmapEvidence(
        sessionId: Int,
        bitmap: Bitmap,
        eventType: String,
        source: String,
    ) {
        // Proceeds only while the state still holds this sessionId and a positive inspectionId, so
        // an upload for a session replaced by rebinding is dropped.
        val inspectionId = _uiState.value.takeIf { it.sessionId == sessionId }?.inspectionId?.takeIf { it > 0 } ?: return
        _uiState.update { it.copy(isUploading = true, errorMessage = null) }
        try {
            // If compress fails, the inline return leaves the whole method without a message, and
            // finally still clears isUploading.
            val jpeg = ByteArrayOutputStream().use { out ->
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 92, out)) return
                out.toByteArray()
            }

            // The first of three steps: get a presigned URL, upload the JPEG bytes to it, then
            // post an event referencing the stored key.
            val uploadResponse = glassesApi.getInspectionStreamUploadUrl(
                id = inspectionId.toInt(),
                request = GlassesUploadRequest(
                    fileType = "photo",
                    contentType = "image/jpeg",
                    fileName = "${source}_${sessionId}_${System.currentTimeMillis()}.jpg"
                )
            )
            val upload = uploadResponse.body()
            if (!uploadResponse.isSuccessful || upload == null) {
                _uiState.update { it.copy(errorMessage = "Evidence upload could not be prepared (${uploadResponse.code()}).") }
                return
            }

            presignedUploader.uploadBytes(
                uploadUrl = upload.uploadUrl,
                bytes = jpeg,
                contentType = "image/jpeg"
            ).getOrThrow()

            val eventResponse = glassesApi.postInspectionStreamEvent(
                id = inspectionId.toInt(),
                event = GlassesEventDto(
                    eventType = eventType,
                    payload = buildMap {
                        put("source", source)
                        put("timestamp", System.currentTimeMillis())
                        put("s3_key", upload.s3Key)
                        put("media_type", upload.fileType ?: "photo")
                        // Only live-stream frames carry frame_source; photo events leave it out.
                        if (eventType == "video_frame") put("frame_source", "live_view")
                    }
                ),
            )
            if (!eventResponse.isSuccessful) {
                _uiState.update { it.copy(errorMessage = "Evidence attached to storage but event save failed (${eventResponse.code()}).") }
                return
            }

            val photoSync = eventResponse.body()?.photoSync
            // Success needs a photoSync with no error and a linkedCount above zero; a missing
            // photoSync counts as zero and is reported as unconfirmed.
            if (photoSync?.error != null || (photoSync?.linkedCount ?: 0) <= 0) {
                _uiState.update { it.copy(errorMessage = "Evidence event saved, but canonical photo evidence was not confirmed.") }
                return
            }

            _uiState.update {
                it.copy(
                    backendLinked = true,
                    photoCount = it.photoCount + 1,
                    errorMessage = null,
                )
            }
        } catch (e: Exception) {
            _uiState.update { it.copy(errorMessage = "Evidence upload failed: ${e.message}") }
        } finally {
            _uiState.update { it.copy(isUploading = false) }
        }
    }

}
