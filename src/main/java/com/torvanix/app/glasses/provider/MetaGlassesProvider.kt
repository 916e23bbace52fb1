package com.torvanix.app.glasses.provider

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Private to this file; other files in the package declare their own TAG.
 */
private val TAG = "MetaProvider"

/**
 * Meta Ray-Ban glasses provider backed by [MetaDatBridge].
 *
 * The bridge is left null (provider reports errors instead) when the SDK cannot be initialized.
 */
class MetaGlassesProvider(
    private val context: Context
) : GlassesProvider {

    override val providerType = GlassesProviderType.META_RAYBAN
    override val providerName = "Meta Ray-Ban"
    override val supportsAudio = false

    /**
     * SupervisorJob keeps a failed discovery or stream-state child from cancelling its sibling
     * jobs. The scope lives until release() cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val _connectionState = MutableStateFlow(ConnectionState.DISCONNECTED)
    override val connectionState: StateFlow<ConnectionState> = _connectionState.asStateFlow()

    private val _status = MutableStateFlow(
        DeviceStatus(providerType = GlassesProviderType.META_RAYBAN)
    )
    override val status: StateFlow<DeviceStatus> = _status.asStateFlow()

    private val _discoveredDevices = MutableStateFlow<List<GlassesDevice>>(emptyList())
    override val discoveredDevices: StateFlow<List<GlassesDevice>> = _discoveredDevices.asStateFlow()

    // Bridge to DAT SDK — lazy init so it doesn't crash if library is missing
    private val bridge: MetaDatBridge? by lazy {
        // The first read of bridge runs this block once. initError is filled in as a side effect,
        // so it stays null until something touches bridge.
        if (!isAvailable()) {
            initError = "Meta Ray-Ban requires Android 12+ (API 31)"
            null
        } else {
            try {
                MetaDatBridge(context).let { b ->
                    b.initialize()
                    // The bridge's own init error is copied up. When it is non-null the bridge is
                    // dropped, and every later bridge read yields null.
                    initError = b.initError
                    if (b.initError != null) {
                        null
                    } else {
                        b
                    }
                }
            } catch (e: Exception) {
                Log.e("MetaProvider", "Failed to create MetaDatBridge", e)
                initError = "Meta integration unavailable: ${e.message}. Ensure the Meta AI companion app is installed and updated."
                null
            }
        }
    }

    private var connectedDeviceId: String? = null

    // Track device discovery job
    private var discoveryJob: Job? = null

    // Tracks video stream session state
    private var streamStateJob: Job? = null

    // Set when we intentionally stop the stream from the UI (avoid recursive "stopped" handling).
    private var suppressStreamClosureFeedback = false

    /** When non-null, an SDK/bridge error occurred. Callers should surface this to the user. */
    var initError: String? = null
        private set

    // Real-time error events — consumed by the UI to show snackbars without blocking the main thread
    private val _errorEvents = MutableSharedFlow<String>(extraBufferCapacity = 8)
    val errorEvents: SharedFlow<String> = _errorEvents.asSharedFlow()

    /** Most recent wearable/camera error message for UI banners and chat feedback. */
    private val _lastError = MutableStateFlow<String?>(null)
    override val lastError: StateFlow<String?> = _lastError.asStateFlow()

    /**
     * Camera permission cached after [refreshCameraPermissionStatus].
     * Unknown (`null`) until the first check so we can prompt before attempting stream/capture.
     */
    private val _cameraPermissionGranted = MutableStateFlow<Boolean?>(null)
    val cameraPermissionGranted: StateFlow<Boolean?> = _cameraPermissionGranted.asStateFlow()

    private fun emitError(message: String) {
        _lastError.value = message
        _errorEvents.tryEmit(message)
    }

    /**
     * This is false when the bridge is null. It needs both a CONNECTED state and a bridge that
     * reports it is streaming.
     */
    fun isCameraReady(): Boolean =
        bridge?.let { _connectionState.value == ConnectionState.CONNECTED && it.isStreaming() } == true

    /** True when the next Meta stream or capture may hit Meta AI app camera permission. */
    fun needsWearableCameraPermission(): Boolean =
        _cameraPermissionGranted.value == false || _connectionState.value == ConnectionState.NEEDS_PERMISSION

    /**
     * Query Meta AI app camera permission before live stream or photo capture.
     *
     * @return `true` when granted, `false` when denied / needs consent, `null` when unknown
     *         (device unavailable or error).
     */
    override suspend fun refreshCameraPermissionStatus(): Boolean? {
        val b = bridge ?: run {
            emitError(initError ?: "Meta DAT SDK not initialized")
            return null
        }
        // Granted moves to CONNECTED only when a device has been selected. Error leaves
        // connectionState as it was and only clears the cached permission to unknown.
        return when (val gate = b.gateCameraStreamStart()) {
            MetaCameraStreamGate.Granted -> {
                _cameraPermissionGranted.value = true
                if (connectedDeviceId != null) {
                    _connectionState.value = ConnectionState.CONNECTED
                }
                _lastError.value = null
                true
            }
            MetaCameraStreamGate.NeedsPermission -> {
                _cameraPermissionGranted.value = false
                _connectionState.value = ConnectionState.NEEDS_PERMISSION
                emitError("Meta AI app camera access is required before live stream can start.")
                false
            }
            is MetaCameraStreamGate.DeviceUnavailable -> {
                _cameraPermissionGranted.value = null
                _connectionState.value = ConnectionState.DISCONNECTED
                emitError(gate.message)
                null
            }
            is MetaCameraStreamGate.Error -> {
                _cameraPermissionGranted.value = null
                emitError(gate.message)
                null
            }
        }
    }

    /** Call when the user denies camera access in Meta AI app (e.g. after Settings round-trip). */
    fun onWearableCameraPermissionDenied() {
        _cameraPermissionGranted.value = false
        _connectionState.value = ConnectionState.NEEDS_PERMISSION
        emitError(
            "Camera access denied by Meta AI app. Open Meta AI settings to grant camera permission to Brightlens."
        )
    }

    override fun isAvailable(): Boolean {
        // Meta DAT SDK requires Android 12+ (API 31)
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
    }

    override fun startDiscovery() {
        if (!isAvailable()) return
        val b = bridge ?: return
        _connectionState.value = ConnectionState.SCANNING
        _discoveredDevices.value = emptyList()

        // Cancelling the previous collector leaves at most one job writing discoveredDevices.
        discoveryJob?.cancel()
        discoveryJob = scope.launch {
            try {
                b.observeDevices().collect { devices ->
                    _discoveredDevices.value = devices
                }
            } catch (e: CancellationException) {
                // A newer discovery replaced this one; the state is the newer one's to set.
                throw e
            } catch (e: Exception) {
                Log.e("MetaProvider", "Device discovery error", e)
                _connectionState.value = ConnectionState.DISCONNECTED
            }
        }
    }

    override fun stopDiscovery() {
        discoveryJob?.cancel()
        discoveryJob = null
        // Only a scan in progress is reverted. CONNECTED, CONNECTING or NEEDS_PERMISSION are left
        // alone.
        if (_connectionState.value == ConnectionState.SCANNING) {
            _connectionState.value = ConnectionState.DISCONNECTED
        }
    }

    override fun connect(deviceId: String) {
        if (!isAvailable()) {
            emitError("Meta Ray-Ban requires Android 12+")
            return
        }
        val b = bridge ?: run {
            val msg = initError ?: "Meta DAT SDK unavailable"
            emitError(msg)
            Log.e("MetaProvider", "connect() failed: bridge is null - $msg")
            _connectionState.value = ConnectionState.DISCONNECTED
            return
        }

        _lastError.value = null
        connectedDeviceId = deviceId
        b.selectDevice(deviceId)

        // Ensure discovery is running
        if (discoveryJob == null) {
            // startDiscovery sets SCANNING and clears the device list. It must run before the
            // CONNECTING assignment below, or SCANNING would be the final state.
            startDiscovery()
        }

        _connectionState.value = ConnectionState.CONNECTING
        _status.value = _status.value.copy(
            deviceName = providerName,
            deviceId = deviceId,
            isStreaming = false
        )

        // Camera permission is requested via refreshCameraPermissionStatus() / onWearableCameraPermissionDenied()
    }

    override fun disconnect() {
        // The stream is closed before the device id and permission are cleared. The CONNECTED set
        // inside stopVideoStream is then overwritten below.
        stopVideoStream()
        connectedDeviceId = null
        _cameraPermissionGranted.value = null
        _connectionState.value = ConnectionState.DISCONNECTED
        _status.value = DeviceStatus(providerType = GlassesProviderType.META_RAYBAN)
    }

    override fun startVideoStream(): Flow<VideoFrame>? {
        if (!isAvailable()) {
            return null
        }
        val b = bridge ?: return null
        // Permission is three-valued. false means denied, and null means no check has run yet.
        // Streaming starts only on true, so refreshCameraPermissionStatus has to succeed first.
        if (_cameraPermissionGranted.value == false) {
            _connectionState.value = ConnectionState.NEEDS_PERMISSION
            emitError("Meta AI app camera access is required before live stream can start.")
            return null
        }
        if (_cameraPermissionGranted.value != true) {
            _connectionState.value = if (connectedDeviceId != null) {
                ConnectionState.CONNECTING
            } else {
                ConnectionState.DISCONNECTED
            }
            // A more specific message left by an earlier gate check is repeated in preference to
            // the generic one.
            emitError(
                _lastError.value
                    ?: "Meta glasses are not connected in the Meta AI app. Power them on and reconnect."
            )
            return null
        }

        return try {
            val frameFlow = b.startStreamSession()
            // The lifecycle observer is launched only after the session has started. If
            // startStreamSession throws, no observer runs.
            observeStreamLifecycle()
            frameFlow
        } catch (e: Exception) {
            Log.e("MetaProvider", "Failed to start stream session", e)
            _connectionState.value = if (connectedDeviceId != null) {
                ConnectionState.CONNECTING
            } else {
                ConnectionState.DISCONNECTED
            }
            emitError("Could not start the Meta glasses stream: ${e.message ?: e.javaClass.simpleName}")
            null
        }
    }

    /**
     * Observes actual stream state objects from the SDK to update UI connection status
     * and surface camera permission prompts when the stream closes.
     */
    private fun observeStreamLifecycle() {
        streamStateJob?.cancel()
        streamStateJob = scope.launch {
            val b = bridge ?: return@launch
            // States are matched by substrings of toString(), ignoring case. STREAMING/STARTED is
            // tested first, so a name containing both kinds counts as streaming. Names matching
            // neither group are only logged.
            b.observeStreamState()?.collect { state ->
                val stateName = state.toString()
                Log.d("MetaProvider", "Stream state: $stateName")
                when {
                    stateName.contains("STREAMING", ignoreCase = true) ||
                        stateName.contains("STARTED", ignoreCase = true) -> {
                        _connectionState.value = ConnectionState.CONNECTED
                        _status.update { it.copy(isStreaming = true) }
                        _lastError.value = null
                    }
                    stateName.contains("STOPPED", ignoreCase = true) ||
                        stateName.contains("CLOSED", ignoreCase = true) -> {
                        _status.update { it.copy(isStreaming = false) }
                        // A closure we asked for does not raise an error. The state returns to
                        // CONNECTED when a device is still selected.
                        if (suppressStreamClosureFeedback) {
                            suppressStreamClosureFeedback = false
                            _lastError.value = null
                            _connectionState.value = if (connectedDeviceId != null) {
                                ConnectionState.CONNECTED
                            } else {
                                ConnectionState.DISCONNECTED
                            }
                        } else {
                            // On an unexpected closure, a known denial maps to NEEDS_PERMISSION.
                            // Otherwise the state drops to CONNECTING while a device is selected,
                            // so the UI can offer Resume.
                            val permissionIssue = _cameraPermissionGranted.value == false
                            if (permissionIssue) {
                                _connectionState.value = ConnectionState.NEEDS_PERMISSION
                                emitError(
                                    "Camera access denied by Meta AI app. Open Meta AI settings to grant camera permission to Brightlens."
                                )
                            } else {
                                _connectionState.value = if (connectedDeviceId != null) {
                                    ConnectionState.CONNECTING
                                } else {
                                    ConnectionState.DISCONNECTED
                                }
                                emitError("Video stream ended ($stateName). Tap Resume to reconnect.")
                            }
                        }
                    }
                }
            }
        }
    }

    fun stopVideoStream() {
        suppressStreamClosureFeedback = true
        // The state collector is cancelled before closeStream, so closure states caused by this
        // call are not handled by that job.
        streamStateJob?.cancel()
        streamStateJob = null
        bridge?.closeStream()
        _status.update {
            it.copy(isStreaming = false)
        }
        _lastError.value = null
        // A known denial keeps NEEDS_PERMISSION instead of being promoted to CONNECTED.
        if (connectedDeviceId != null && _cameraPermissionGranted.value != false) {
            _connectionState.value = ConnectionState.CONNECTED
        }
        suppressStreamClosureFeedback = false
    }

    /**
     * Capture a photo from the Meta glasses camera via DAT SDK.
     *
     * Ensures camera permission and an active camera-ready stream before capturing.
     */
    override suspend fun capturePhoto(): Bitmap? {
        if (!isAvailable()) {
            return null
        }
        val b = bridge ?: run {
            emitError(initError ?: "Meta DAT SDK not initialized")
            return null
        }

        // The permission query runs only when the cached value is not true. A cached grant skips
        // it.
        if (_cameraPermissionGranted.value != true) {
            // After the query, false and null exit; the query has already set the state and
            // reported the message. Only true continues to the readiness check.
            if (refreshCameraPermissionStatus() != true) return null
        }

        // Capture never starts a stream on its own. The live stream must already be running, or
        // the call returns null with the current state in the message.
        if (!isCameraReady()) {
            // The SDK's own stream state name is preferred. The provider's connection state is the
            // fallback.
            val stateName = b.currentStreamStateName() ?: _connectionState.value.name
            emitError(
                "Meta glasses are not camera-ready yet ($stateName). Start the live stream and confirm access in the Meta app."
            )
            return null
        }

        val bitmap = b.capturePhoto()

        if (bitmap == null) {
            // A null bitmap is reported with the bridge's last capture error when it has one.
            emitError(b.lastCaptureError ?: "Photo capture returned empty")
        }

        return bitmap
    }

    /**
     * Extract a Bitmap from a VideoFrame for vision AI processing.
     */
    fun videoFrameToBitmap(frame: VideoFrame): Bitmap? {
        return bridge?.videoFrameToBitmap(frame)
    }

    override fun startAudioStream(): Flow<AudioChunk>? {
        // Audio streaming is not provided by this provider
        return null
    }

    override fun startRecording() {
        // No-op for this provider
    }

    override fun stopRecording() {
        // Recording here is the video stream, so stopping recording closes that stream.
        stopVideoStream()
    }

    /**
     * No battery level is exposed; this always returns null.
     */
    override fun getBatteryLevel(): Int? = null

    /**
     * Start the DAT SDK registration flow.
     * Must be called from an Activity context.
     */
    fun startRegistration(activity: Activity) {
        // The version check runs first, so on older devices the lazy bridge block never runs.
        if (!isAvailable()) return
        bridge?.startRegistration(activity)
    }

    /**
     * Observe the DAT SDK registration state.
     */
    fun observeRegistrationState(): Flow<Any>? {
        if (!isAvailable()) return null
        return bridge?.observeRegistrationState()
    }

    /**
     * Jobs are cancelled before the bridge is released, and the scope last. Reading bridge here
     * runs its lazy initialisation if nothing has touched it yet.
     */
    override fun release() {
        discoveryJob?.cancel()
        streamStateJob?.cancel()
        bridge?.release()
        scope.cancel()
    }
}
