/*
 * Wraps the Meta wearables SDK behind plain calls. initialize records a readable initError instead
 * of throwing, gateCameraStreamStart turns the SDK's permission result into a
 * MetaCameraStreamGate, and observeDevices maps SDK device identifiers to string ids, remembering
 * them for selectDevice. startStreamSession keeps a single StreamSession and turns its frames into
 * VideoFrame values tagged I420, while capturePhoto, isStreaming and the state accessors all read
 * that one session until closeStream or release drops it. Failures are stored in initError,
 * lastPermissionError and lastCaptureError for callers to read rather than thrown.
 */
package com.torvanix.app.glasses.provider

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.meta.wearable.dat.camera.StreamSession
import com.meta.wearable.dat.camera.startStreamSession
import com.meta.wearable.dat.camera.types.PhotoData
import com.meta.wearable.dat.camera.types.StreamConfiguration
import com.meta.wearable.dat.camera.types.StreamSessionState
import com.meta.wearable.dat.camera.types.VideoQuality
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.selectors.AutoDeviceSelector
import com.meta.wearable.dat.core.selectors.DeviceSelector
import com.meta.wearable.dat.core.selectors.SpecificDeviceSelector
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionError
import com.meta.wearable.dat.core.types.PermissionStatus
import com.meta.wearable.dat.core.types.RegistrationState
import java.nio.ByteBuffer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

private val TAG = "MetaDatBridge"

/**
 * Bridge to the Meta Wearables Device Access Toolkit (DAT).
 * Handles SDK initialization, app registration, camera permissions,
 * device selection, and session management.
 */

/**
 * Result of the "can this app use the wearables camera right now?" gate.
 */
sealed class MetaCameraStreamGate {
    /**
     * Returned only when the permission status text contains Granted.
     */
    data object Granted : MetaCameraStreamGate()
    /** No devices / Meta AI app not connected. Message is user-facing. */
    data class DeviceUnavailable(val message: String) : MetaCameraStreamGate()
    /**
     * Returned when the status text contains Denied and not Granted.
     */
    data object NeedsPermission : MetaCameraStreamGate()
    /**
     * Any other outcome: an unrecognised status, or an SDK failure other than the two no-device
     * errors.
     */
    data class Error(val message: String) : MetaCameraStreamGate()
}

/**
 * Holds at most one stream session and the selected device; only the permission check is
 * serialised, by cameraPermissionMutex.
 */
class MetaDatBridge(
    private val context: Context
) {
    /** Device ID map: our string ID → SDK DeviceIdentifier */
    private val deviceIdMap = mutableMapOf<String, DeviceIdentifier>()

    /** Currently selected glasses device */
    private var selectedDeviceId: DeviceIdentifier? = null

    /** Active stream session */
    private var streamSession: StreamSession? = null

    /** Initialization error, null if initialization succeeded */
    var initError: String? = null
        private set

    /** Latest Meta camera permission failure. */
    var lastPermissionError: String? = null
        private set

    /** Why the most recent [capturePhoto] returned null. */
    var lastCaptureError: String? = null
        private set

    /**
     * Initialize the Meta DAT SDK.
     */
    fun initialize() {
        try {
            Wearables.initialize(context)
            // Success clears an earlier initError; any exception becomes a message instead of
            // propagating.
            initError = null
            android.util.Log.i("MetaDatBridge", "Meta DAT SDK initialized")
        } catch (e: Exception) {
            initError = "Meta DAT SDK unavailable: ${e.message ?: "initialization failed"}. " +
                "Ensure the Meta AI companion app is installed and up to date."
            android.util.Log.e("MetaDatBridge", "Failed to initialize Meta DAT SDK", e)
        }
    }

    /**
     * Start the app registration flow.
     */
    fun startRegistration(activity: Activity) {
        try {
            // Failures only log; the registration outcome is seen through
            // observeRegistrationState.
            Wearables.startRegistration(activity)
        } catch (e: Exception) {
            android.util.Log.e("MetaDatBridge", "Failed to start Meta registration", e)
        }
    }

    /**
     * Unregister the app from the Meta AI registry.
     */
    fun startUnregistration(activity: Activity) {
        try {
            Wearables.startUnregistration(activity)
        } catch (e: Exception) {
            android.util.Log.e("MetaDatBridge", "Failed to start Meta unregistration", e)
        }
    }

    /** Serializes camera permission status checks. */
    private val cameraPermissionMutex = Mutex()

    /**
     * Verifies wearable camera access before a [StreamSession] is created.
     *
     * Never treat "unknown" as pass.
     */
    suspend fun gateCameraStreamStart(): MetaCameraStreamGate {
        val fallback = "Unable to verify Meta wearable camera access."
        // Concurrent calls run one after another, and each starts by clearing lastPermissionError.
        cameraPermissionMutex.withLock {
            lastPermissionError = null
            return try {
                var granted: PermissionStatus? = null
                var probeError: PermissionError? = null
                // The result comes back through onSuccess and onFailure callbacks into the two
                // locals, which the when below reads.
                Wearables.checkPermissionStatus(Permission.CAMERA)
                    .onSuccess { granted = it }
                    .onFailure { error, throwable ->
                        probeError = error
                        lastPermissionError = error.getLocalizedDescription(context)
                        android.util.Log.w(
                            "MetaDatBridge",
                            "Meta wearable permission check failed: $lastPermissionError",
                            throwable
                        )
                    }
                when {
                    // The status is matched by its text: Granted is checked first, then Denied;
                    // with neither, the no-device errors give DeviceUnavailable and anything else
                    // gives Error.
                    granted?.toString()?.contains("Granted", ignoreCase = true) == true ->
                        MetaCameraStreamGate.Granted
                    granted?.toString()?.contains("Denied", ignoreCase = true) == true ->
                        MetaCameraStreamGate.NeedsPermission
                    probeError == PermissionError.NO_DEVICE ||
                    probeError == PermissionError.NO_DEVICE_WITH_CONNECTION ->
                        MetaCameraStreamGate.DeviceUnavailable(
                            "Meta glasses are not connected in the Meta AI app. " +
                                "Power them on and reconnect."
                        )
                    else -> MetaCameraStreamGate.Error(lastPermissionError ?: fallback)
                }
            } catch (e: Exception) {
                // An exception from the SDK call becomes Error with a message, never a pass.
                lastPermissionError =
                    "Failed to check Meta camera permission: ${e.message ?: "unknown error"}"
                android.util.Log.w("MetaDatBridge", "Failed to check permission status", e)
                MetaCameraStreamGate.Error(lastPermissionError ?: fallback)
            }
        }
    }

    /** Observe registration state changes. */
    fun observeRegistrationState(): Flow<RegistrationState> {
        return Wearables.registrationState
    }

    /** Observe the device list from DAT SDK. */
    fun observeDevices(): Flow<List<GlassesDevice>> {
        // Each emission rebuilds the list and records every id in deviceIdMap, the only source
        // selectDevice resolves ids from; every device gets the same display name.
        return Wearables.devices.map { devices ->
            devices.map { deviceId ->
                val idStr = deviceId.toString()
                deviceIdMap[idStr] = deviceId
                GlassesDevice(
                    id = idStr,
                    name = "Meta Ray-Ban",
                    provider = GlassesProviderType.META_RAYBAN
                )
            }
        }
    }

    /** Set which device to use for camera capture. */
    fun selectDevice(deviceId: String) {
        // An id not seen by observeDevices yields null, and the next stream then uses
        // AutoDeviceSelector.
        selectedDeviceId = deviceIdMap[deviceId]
    }

    /**
     * Start a camera stream session and return video frame flow.
     */
    fun startStreamSession(): Flow<VideoFrame> {
        // A running session is closed before a new one starts, so only one exists.
        if (streamSession != null) {
            closeStream()
        }

        val deviceSelector: DeviceSelector = selectedDeviceId?.let {
            SpecificDeviceSelector(it)
        } ?: AutoDeviceSelector()

        // Medium quality at 15 frames per second.
        val session = Wearables.startStreamSession(
            context,
            deviceSelector,
            StreamConfiguration(
                videoQuality = VideoQuality.MEDIUM,
                frameRate = 15
            )
        )
        streamSession = session
        android.util.Log.i("MetaDatBridge", "Stream session started")

        // Presentation time in microseconds becomes nanoseconds, e.g. 40000 µs gives 40000000 ns.
        return session.videoStream.map { videoFrame ->
            VideoFrame(
                data = videoFrame.buffer,
                width = videoFrame.width,
                height = videoFrame.height,
                timestampNs = videoFrame.presentationTimeUs * 1000,
                format = "I420"
            )
        }.catch { e ->
            android.util.Log.e("MetaDatBridge", "Video stream error: ${e.message}")
            // Closes only if this flow's session is still current, so an error from an older flow
            // does not close a newer session; the error is then rethrown to the collector.
            if (streamSession === session) {
                closeStream()
            }
            throw e
        }
    }

    /**
     * Observe the raw stream session state.
     * Returns null if no session.
     */
    fun observeStreamState(): Flow<Any>? {
        // Null when no session exists; the flow belongs to the session current at call time.
        return streamSession?.state
    }

    /** Current raw stream state name for diagnostics. */
    fun currentStreamStateName(): String? {
        return try {
            // Text of the current session state, for messages; null with no session or if reading
            // the state throws.
            streamSession?.state?.value?.let { state ->
                state.toString()
            }
        } catch (_: Exception) { null }
    }

    /** Whether a live stream session exists and is in an active (capture-able) state. */
    fun isStreaming(): Boolean =
        try {
            // Capture-ready means the state equals STREAMING or its name contains STARTED; no
            // session or an exception reads as false.
            val state = streamSession?.state?.value ?: return false
            state == StreamSessionState.STREAMING ||
                state.toString().contains("STARTED", ignoreCase = true)
        } catch (_: Exception) { false }

    /**
     * Capture the current video frame as a bitmap.
     * REQUIRES an active stream session — uses StreamSession.capturePhoto() directly.
     *
     * Only attempts capture when the raw SDK state is STREAMING (or STARTED).
     */
    suspend fun capturePhoto(): Bitmap? {
        lastCaptureError = null
        val session = streamSession
        if (session == null) {
            lastCaptureError = "No active stream session. Start the video stream first."
            android.util.Log.w("MetaDatBridge", "capturePhoto called but streamSession is null")
            return null
        }

        // Read for the message only; no state gives the text null.
        val rawState = currentStreamStateName() ?: "null"
        if (!isStreaming()) {
            lastCaptureError =
                "Stream is stopped ($rawState). Tap Resume to reconnect."
            android.util.Log.w(
                "MetaDatBridge",
                "capturePhoto called but stream is in $rawState state"
            )
            return null
        }

        var result: Bitmap? = null
        // onSuccess and onFailure fill result and lastCaptureError; result stays null when the SDK
        // reports a failure.
        session.capturePhoto()
            .onSuccess { photoData ->
                when (photoData) {
                    is PhotoData.Bitmap -> result = photoData.bitmap
                    is PhotoData.HEIC -> {
                        // HEIC bytes are copied out of the buffer and handed to BitmapFactory; a
                        // null decode leaves result null without setting lastCaptureError.
                        val bytes = ByteArray(photoData.data.remaining())
                        photoData.data.get(bytes)
                        result = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    }
                }
            }
            .onFailure { error ->
                lastCaptureError = "Photo capture failed: ${error.message}"
                android.util.Log.e("MetaDatBridge", "Photo capture failed: ${error.message}")
            }

        return result
    }

    /**
     * Close the current stream session.
     */
    fun closeStream() {
        // Closing errors are logged; the reference is dropped in every case, so isStreaming reads
        // false afterwards.
        try {
            streamSession?.close()
            android.util.Log.i("MetaDatBridge", "Stream session closed")
        } catch (e: Exception) {
            android.util.Log.w("MetaDatBridge", "Error closing stream session: ${e.message}")
        }
        streamSession = null
    }

    /**
     * Convert a VideoFrame to a Bitmap.
     */
    fun videoFrameToBitmap(frame: VideoFrame): Bitmap? {
        return try {
            val buffer: ByteBuffer? = frame.data
            // A missing or empty buffer gives null.
            if (buffer == null || !buffer.hasRemaining()) return null

            val bytes = ByteArray(buffer.remaining())
            buffer.get(bytes)
            // Sets the buffer position back to 0 so the frame can be read again.
            buffer.rewind()

            // I420 → NV21 → JPEG → Bitmap
            val nv21 = convertI420toNV21(bytes, frame.width, frame.height)
            val yuvImage = android.graphics.YuvImage(
                nv21,
                android.graphics.ImageFormat.NV21,
                frame.width,
                frame.height,
                null
            )
            val stream = java.io.ByteArrayOutputStream()
            // JPEG at quality 70 over the whole frame.
            yuvImage.compressToJpeg(
                android.graphics.Rect(0, 0, frame.width, frame.height),
                70,
                stream
            )
            val jpegBytes = stream.toByteArray()
            BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.size)
        } catch (e: Exception) {
            android.util.Log.e("MetaDatBridge", "Failed to convert video frame to bitmap", e)
            null
        }
    }

    /**
     * Copies Y, then interleaves V and U with V first; for 320×240 that is 76800 Y bytes and 19200
     * chroma pairs, 115200 bytes out.
     */
    private fun convertI420toNV21(i420: ByteArray, width: Int, height: Int): ByteArray {
        val frameSize = width * height
        val uvSize = frameSize / 4
        val nv21 = ByteArray(frameSize + frameSize / 2)
        // Y plane
        System.arraycopy(i420, 0, nv21, 0, frameSize)
        // U and V planes interleaved
        val uOffset = frameSize
        val vOffset = frameSize + uvSize
        for (i in 0 until uvSize) {
            nv21[frameSize + i * 2] = i420[vOffset + i]
            nv21[frameSize + i * 2 + 1] = i420[uOffset + i]
        }
        return nv21
    }

    /** Release all resources. */
    fun release() {
        // Only closes the stream; the selected device and the device map stay.
        closeStream()
    }
}
