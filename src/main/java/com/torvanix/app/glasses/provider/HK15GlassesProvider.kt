/*
 * Drives one pair of HK15 glasses end to end. A low-latency BLE scan filters advertisements into
 * discoveredDevices, and connect opens GATT, then requests the MTU, discovers services and enables
 * notifications one by one before the state turns CONNECTED. Outgoing frames pass through
 * commandQueue to a single coroutine that writes one at a time and waits for each write callback.
 * Incoming notifications pass through incoming to another coroutine that parses them, updates
 * status and re-emits them on events. Access point replies make the phone request the glasses'
 * Wi-Fi, which carries the RTSP preview and HTTP media downloads, with a BLE packet transfer as
 * the import path when no file API URL is known or listing fails.
 */
package com.torvanix.app.glasses.provider

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.BluetoothStatusCodes
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import com.torvanix.app.glasses.GlassesAudioCollector
import com.torvanix.app.glasses.GlassesEvent
import com.torvanix.app.glasses.HK15Protocol
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONArray
import org.json.JSONObject

private val TAG = "HK15Provider"

/**
 * Descriptor that enableNextNotification writes with the notification or indication value to turn
 * on updates for a characteristic; a characteristic without it is skipped.
 */
private val CLIENT_CONFIG_DESCRIPTOR_UUID: UUID =
    UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

/** Connection attempts that fail with GATT 133 are retried this many times before giving up. */
private const val MAX_CONNECT_RETRIES = 3
/**
 * Status that onConnectionStateChange treats as retryable while CONNECTING; any other failure
 * status tears the link down at once.
 */
private const val GATT_ERROR_133 = 133
/**
 * Requested right after connecting; service discovery starts from onMtuChanged whatever MTU the
 * glasses grant, or at once if the request cannot be started.
 */
private const val REQUESTED_MTU = 247
/**
 * A started scan is stopped by stopDiscovery after 20 s.
 */
private const val SCAN_TIMEOUT_MS = 20_000L
/**
 * writeCommand waits this long for onCharacteristicWrite; a missing callback then counts as
 * GATT_FAILURE and the queue moves on to the next frame.
 */
private const val WRITE_ACK_TIMEOUT_MS = 3_000L
/**
 * capturePhoto waits this long for a PhotoCaptured event before reporting that the glasses did not
 * confirm the photo.
 */
private const val PHOTO_EVENT_TIMEOUT_MS = 10_000L
/**
 * Upper bound for a whole BLE file transfer in importViaBle, counted from the start request.
 */
private const val BLE_IMPORT_TIMEOUT_MS = 120_000L
/**
 * Applied to every HTTP connection made by openConnection, for both the listing and the download.
 */
private const val HTTP_CONNECT_TIMEOUT_MS = 10_000
private const val HTTP_READ_TIMEOUT_MS = 60_000

/**
 * Compared against the lowercased suffix from extensionOf; isPhotoOrVideo returns false for a file
 * whose extension is in neither set.
 */
private val PHOTO_EXTENSIONS = setOf("jpg", "jpeg", "png", "heic", "webp")
private val VIDEO_EXTENSIONS = setOf("mp4", "mov", "avi", "3gp", "mkv")

/**
 * HK15 (TorvanixCam) glasses: Bluetooth LE GATT for commands, notifications and BLE audio
 * ([HK15Protocol] frames), the glasses' own Wi-Fi access point for the RTSP preview
 * ([RtspVideoStreamer]) and for importing media from their file API, with a BLE file transfer as
 * the fallback import path.
 */
class HK15GlassesProvider(
    private val context: Context
) : GlassesProvider {

    /** A media file on the glasses, as listed by their Wi-Fi file API. */
    data class GlassesRemoteFile(
        val name: String,
        val url: String,
        val sizeBytes: Long = -1L,
        /** Last-modified time in epoch milliseconds, 0 when the listing gives none. */
        val modifiedMs: Long = 0L,
    )

    /** A media file copied from the glasses into the app's cache. */
    data class ImportedMedia(
        val file: File,
        val mimeType: String,
        val isVideo: Boolean,
        /** The file name on the glasses, or the transfer name for a BLE import. */
        val sourceName: String,
    )

    override val providerType = GlassesProviderType.HK15
    override val providerName = "TorvanixCam"
    // True because BLE audio frames are collected and offered through startAudioStream.
    override val supportsAudio = true

    /**
     * SupervisorJob keeps one failed child (import, retry, event pump) from cancelling the others.
     * The scope lives until release() cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    // Moves DISCONNECTED → SCANNING → CONNECTING → CONNECTED, with NEEDS_PERMISSION on any
    // SecurityException or missing grant; sendCommand refuses to queue anything unless it is
    // CONNECTED.
    internal val _connectionState = MutableStateFlow(ConnectionState.DISCONNECTED)
    override val connectionState: StateFlow<ConnectionState> = _connectionState.asStateFlow()

    // Rebuilt from scratch by connect and disconnect, and patched field by field through update by
    // applyEvent and the streaming paths.
    private val _status = MutableStateFlow(DeviceStatus(providerType = GlassesProviderType.HK15))
    override val status: StateFlow<DeviceStatus> = _status.asStateFlow()

    // Keyed by Bluetooth address; onScanned replaces an entry with the same address, so each
    // device appears once with its newest RSSI.
    private val _discoveredDevices = MutableStateFlow<List<GlassesDevice>>(emptyList())
    override val discoveredDevices: StateFlow<List<GlassesDevice>> = _discoveredDevices.asStateFlow()

    // Last user-facing error text; setError writes it, while connect and a ready link clear it.
    private val _lastError = MutableStateFlow<String?>(null)
    override val lastError: StateFlow<String?> = _lastError.asStateFlow()

    /** Parsed glasses notifications plus provider events (write acks, errors, info). */
    internal val _events = MutableSharedFlow<GlassesEvent>(extraBufferCapacity = 64)
    // extraBufferCapacity 64 lets tryEmit succeed without suspending until 64 events wait for a
    // slow subscriber; emitEvent falls back to a launched emit beyond that.
    val events: SharedFlow<GlassesEvent> = _events.asSharedFlow()

    /** Collects BLE audio frames into a file while a session is open. */
    val audioCollector = GlassesAudioCollector(context)

    private val bluetoothManager: BluetoothManager? =
        context.getSystemService(BluetoothManager::class.java)
    // Read on every use rather than cached; null on phones without Bluetooth, which is what
    // isAvailable checks.
    private val bluetoothAdapter: BluetoothAdapter?
        get() = bluetoothManager?.adapter

    // A SecurityException from the adapter query is reported as disabled rather than thrown.
    val isBluetoothEnabled: Boolean
        get() = try {
            bluetoothAdapter?.isEnabled == true
        } catch (_: SecurityException) {
            false
        }

    // ── GATT state ───────────────────────────────────────────────────────────
    @Volatile private var gatt: BluetoothGatt? = null
    // Set only by onServicesDiscovered once the service offers both command and notify
    // characteristics; cleared by closeGatt.
    @Volatile private var commandChar: BluetoothGattCharacteristic? = null
    // Characteristics still waiting for their descriptor write; guarded by its own monitor because
    // GATT callbacks and closeGatt reach it from callback and caller threads.
    private val notificationSetup = ArrayDeque<BluetoothGattCharacteristic>()
    // The ack the writer coroutine waits for; onCharacteristicWrite completes it with the status,
    // and closeGatt completes it with GATT_FAILURE so the writer does not wait out the timeout on
    // a closed link.
    @Volatile private var pendingWrite: CompletableDeferred<Int>? = null
    // Non-null only between connect and disconnect; while null, a link drop raises neither an
    // error nor an Info event and no 133 retry is made.
    @Volatile private var targetAddress: String? = null

    /** Retries used by the current connection attempt; read by retryConnectAfterDelay. */
    @Volatile
    internal var connectRetryCount = 0

    /** Frames waiting to be written to the command characteristic, one write at a time. */
    private val commandQueue = Channel<ByteArray>(Channel.UNLIMITED)

    /** Notifications in arrival order: characteristic UUID and value. */
    private val incoming = Channel<Pair<UUID, ByteArray>>(Channel.UNLIMITED)

    // ── Discovery ────────────────────────────────────────────────────────────
    @Volatile private var scanning = false
    // Pending auto-stop for the current scan; any leftover one is cancelled before a new timer
    // starts.
    private var scanTimeoutJob: Job? = null

    // ── Wi-Fi link, RTSP and media ───────────────────────────────────────────
    private val connectivityManager: ConnectivityManager? =
        context.getSystemService(ConnectivityManager::class.java)
    // Access point SSID and password reported by the glasses; joinVideoNetworkIfReady acts only
    // once both are non-null.
    @Volatile private var apSsid: String? = null
    @Volatile private var apPassword: String? = null
    // Base URL of the glasses' HTTP file listing; while null, imports use the BLE transfer.
    @Volatile private var fileApiUrl: String? = null
    // Set from an RtspUrl event; startVideoStream returns null until it is known, and
    // stopRtspStream clears it.
    @Volatile private var rtspUrl: String? = null
    // The glasses' Wi-Fi once onAvailable reports it; openConnection routes HTTP through it and
    // bindVideoNetwork can bind the whole process to it.
    @Volatile private var videoNetwork: Network? = null
    // The active network request and the SSID it was made for; together they let
    // joinVideoNetworkIfReady skip a second request for the same access point.
    @Volatile private var networkCallback: ConnectivityManager.NetworkCallback? = null
    @Volatile private var requestedSsid: String? = null
    // Records whether bindProcessToNetwork is in effect, so unbinding happens only after a bind
    // was made.
    @Volatile private var processBoundToVideoNetwork = false
    // Wish to bind the process as soon as the network appears; set by primeVideoNetworkLink and
    // bindVideoNetwork, cleared by unbindVideoNetwork.
    @Volatile private var bindVideoNetworkWhenAvailable = false
    private val rtspStreamer = RtspVideoStreamer(context)
    // Last decoded preview frame, kept by startVideoStream's onEach so capturePhoto can return it
    // without asking the glasses.
    @Volatile private var latestFrame: VideoFrame? = null

    // ── BLE file transfer ────────────────────────────────────────────────────
    private val bleImportLock = Any()
    // Non-null only while a BLE import waits; every packet handler ignores transfer data while it
    // is null.
    private var bleImport: CompletableDeferred<ImportedMedia?>? = null
    // Payloads keyed by packet index; the sorted map yields them in index order, however they
    // arrived.
    private var bleImportPackets = sortedMapOf<Int, ByteArray>()
    // Expected packet count, 0 while unknown.
    private var bleImportTotalPackets = 0

    // Two consumer loops start with the object and run until release closes the channels: one
    // feeds notifications in arrival order to handleNotification, the other writes queued frames,
    // each write finishing by ack or timeout before the next starts.
    init {
        scope.launch {
            for ((uuid, value) in incoming) handleNotification(uuid, value)
        }
        scope.launch {
            for (frame in commandQueue) writeCommand(frame)
        }
    }

    // Only checks that the phone has a Bluetooth adapter; it may still be switched off.
    override fun isAvailable(): Boolean = bluetoothAdapter != null

    // ── Discovery ────────────────────────────────────────────────────────────

    override fun startDiscovery() {
        val adapter = bluetoothAdapter ?: run {
            setError("Bluetooth is not available on this phone.")
            return
        }
        if (!hasBluetoothPermissions()) {
            needsPermission()
            return
        }
        // A second call during a running scan changes nothing, not even the timeout.
        if (scanning) return
        // The LE scanner is null while Bluetooth is off, hence this message.
        val scanner = adapter.bluetoothLeScanner ?: run {
            setError("Turn Bluetooth on to look for glasses.")
            return
        }
        // Results from the previous scan are dropped so stale devices disappear.
        _discoveredDevices.value = emptyList()
        try {
            val settings = ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build()
            // A null filter list reports every advertisement; onScanned does the filtering.
            scanner.startScan(null, settings, scanCallback)
            // Set only after startScan returned, so a refused scan leaves the flag false.
            scanning = true
            // A scan while CONNECTING or CONNECTED leaves that state alone; only an idle or
            // permission-blocked provider shows SCANNING.
            if (_connectionState.value == ConnectionState.DISCONNECTED ||
                _connectionState.value == ConnectionState.NEEDS_PERMISSION
            ) {
                _connectionState.value = ConnectionState.SCANNING
            }
            scanTimeoutJob?.cancel()
            scanTimeoutJob = scope.launch {
                delay(SCAN_TIMEOUT_MS)
                stopDiscovery()
            }
        } catch (e: SecurityException) {
            Log.w(TAG, "BLE scan refused", e)
            needsPermission()
        }
    }

    override fun stopDiscovery() {
        scanTimeoutJob?.cancel()
        scanTimeoutJob = null
        if (scanning) {
            scanning = false
            // Stopping is best effort: a disabled adapter or refused permission only logs.
            try {
                bluetoothAdapter?.bluetoothLeScanner?.stopScan(scanCallback)
            } catch (e: Exception) {
                Log.w(TAG, "Failed to stop BLE scan: ${e.message}")
            }
        }
        // Only SCANNING falls back to DISCONNECTED; connect calls this first and then sets
        // CONNECTING itself.
        if (_connectionState.value == ConnectionState.SCANNING) {
            _connectionState.value = ConnectionState.DISCONNECTED
        }
    }

    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            onScanned(result)
        }

        override fun onBatchScanResults(results: MutableList<ScanResult>) {
            results.forEach(::onScanned)
        }

        // The platform reports the scan as failed, so the flag is cleared to let the next
        // startDiscovery start a new one.
        override fun onScanFailed(errorCode: Int) {
            scanning = false
            setError("Bluetooth scan failed (code $errorCode).")
            if (_connectionState.value == ConnectionState.SCANNING) {
                _connectionState.value = ConnectionState.DISCONNECTED
            }
        }
    }

    private fun onScanned(result: ScanResult) {
        val record = result.scanRecord
        // The name from the advertisement wins; the cached device name needs a Bluetooth
        // permission and becomes null when refused.
        val name = record?.deviceName ?: try {
            result.device.name
        } catch (_: SecurityException) {
            null
        }
        if (!isHk15Advertisement(name, record)) return
        val device = GlassesDevice(
            id = result.device.address,
            name = name?.takeIf { it.isNotBlank() } ?: "TorvanixCam",
            provider = GlassesProviderType.HK15,
            rssi = result.rssi,
        )
        // The same address replaces its old entry in place, keeping list order; a new address is
        // appended.
        _discoveredDevices.update { devices ->
            if (devices.any { it.id == device.id }) {
                devices.map { if (it.id == device.id) device else it }
            } else {
                devices + device
            }
        }
    }

    // Accepts on the first of three matches: a known name prefix ignoring case, either glasses
    // service UUID among the advertised ones, or the ADV_BYTES_HSC bytes anywhere in the raw
    // advertisement.
    private fun isHk15Advertisement(name: String?, record: ScanRecord?): Boolean {
        if (name != null && HK15Protocol.DEVICE_NAME_PREFIXES.any { name.startsWith(it, ignoreCase = true) }) {
            return true
        }
        if (record == null) return false
        val uuids = record.serviceUuids.orEmpty().map { it.uuid }
        if (HK15Protocol.ADVERTISED_SERVICE_UUID in uuids || HK15Protocol.SERVICE_UUID in uuids) return true
        val raw = record.bytes ?: return false
        return indexOf(raw, HK15Protocol.ADV_BYTES_HSC) >= 0
    }

    // ── Connection ───────────────────────────────────────────────────────────

    override fun connect(deviceId: String) {
        stopDiscovery()
        // Rejects anything that is not a colon-separated upper-case MAC before any state changes.
        if (!BluetoothAdapter.checkBluetoothAddress(deviceId)) {
            setError("Not a Bluetooth address: $deviceId")
            return
        }
        if (!hasBluetoothPermissions()) {
            needsPermission()
            return
        }
        targetAddress = deviceId
        // A fresh connect starts the GATT 133 retry budget from zero.
        connectRetryCount = 0
        _lastError.value = null
        _connectionState.value = ConnectionState.CONNECTING
        // Uses the scanned name when this address is in the current discovery list.
        val knownName = _discoveredDevices.value.firstOrNull { it.id == deviceId }?.name
        _status.value = DeviceStatus(
            deviceName = knownName ?: "TorvanixCam",
            deviceId = deviceId,
            providerType = GlassesProviderType.HK15,
        )
        attemptConnect(deviceId)
    }

    /** Opens a GATT connection to [address]; each retry of a failed attempt comes through here. */
    internal fun attemptConnect(address: String) {
        val adapter = bluetoothAdapter ?: run {
            setError("Bluetooth is not available on this phone.")
            _connectionState.value = ConnectionState.DISCONNECTED
            return
        }
        // The previous GATT object is closed first; its late callbacks are then ignored by the g
        // != gatt checks in gattCallback.
        closeGatt()
        try {
            val device = adapter.getRemoteDevice(address)
            Log.i(TAG, "Connecting to $address (retry $connectRetryCount)")
            // autoConnect false makes a direct connection attempt over LE; the outcome arrives in
            // onConnectionStateChange.
            gatt = device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE)
        } catch (e: SecurityException) {
            Log.w(TAG, "GATT connect refused", e)
            needsPermission()
        } catch (e: IllegalArgumentException) {
            setError("Cannot connect to $address: ${e.message}")
            _connectionState.value = ConnectionState.DISCONNECTED
        }
    }

    override fun disconnect() {
        // Cleared first, so nothing treats this teardown as a drop to report or retry.
        targetAddress = null
        stopRtspStream()
        releaseVideoNetwork()
        // A waiting BLE import returns null at once instead of waiting out its timeout.
        failBleImport()
        try {
            gatt?.disconnect()
        } catch (_: SecurityException) {
        }
        // Closing right after disconnect means no state callback is handled for this link, so the
        // state is set here directly.
        closeGatt()
        _connectionState.value = ConnectionState.DISCONNECTED
        _status.value = DeviceStatus(providerType = GlassesProviderType.HK15)
    }

    // Drops every per-link reference before closing, so the writer and the callbacks see a null
    // gatt and stop using the old link.
    private fun closeGatt() {
        val current = gatt
        gatt = null
        commandChar = null
        synchronized(notificationSetup) { notificationSetup.clear() }
        pendingWrite?.complete(BluetoothGatt.GATT_FAILURE)
        pendingWrite = null
        try {
            current?.close()
        } catch (_: SecurityException) {
        }
    }

    // The state, MTU, discovery and descriptor callbacks ignore any BluetoothGatt other than the
    // current one, since a replaced connection can still call back.
    private val gattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) {
            if (g != gatt) return
            // On a successful connect the chain is an MTU request, then discovery from
            // onMtuChanged; if requestMtu cannot start, discovery starts at once.
            if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                Log.i(TAG, "GATT connected to ${g.device.address}")
                connectRetryCount = 0
                try {
                    if (!g.requestMtu(REQUESTED_MTU)) g.discoverServices()
                } catch (e: SecurityException) {
                    needsPermission()
                }
                return
            }
            val address = targetAddress
            // Read before anything below changes the state; it separates a failed attempt from the
            // drop of an established link.
            val wasConnecting = _connectionState.value == ConnectionState.CONNECTING
            Log.w(TAG, "GATT state=$newState status=$status (connecting=$wasConnecting)")
            // Status 133 during an attempt is retried: counts 0, 1 and 2 each launch
            // retryConnectAfterDelay, and a fourth 133 in a row, at count 3, gives up with an
            // error.
            if (address != null && wasConnecting && status == GATT_ERROR_133) {
                if (connectRetryCount < MAX_CONNECT_RETRIES) {
                    connectRetryCount++
                    closeGatt()
                    scope.launch { retryConnectAfterDelay(this@HK15GlassesProvider, address) }
                } else {
                    closeGatt()
                    _connectionState.value = ConnectionState.DISCONNECTED
                    _lastError.value = "Connection failed (GATT 133)."
                    scope.launch { emitGattFailure(this@HK15GlassesProvider) }
                }
                return
            }
            // Any other failure or disconnection tears down everything tied to the link: pending
            // write, BLE import, RTSP preview, and the streaming and recording flags.
            closeGatt()
            failBleImport()
            rtspStreamer.stop()
            rtspUrl = null
            latestFrame = null
            _connectionState.value = ConnectionState.DISCONNECTED
            _status.update { it.copy(isRecording = false, isStreaming = false) }
            // A failed attempt becomes an error; the drop of an established link is only an Info
            // event.
            if (address != null && wasConnecting) {
                setError("Could not connect to the glasses (status $status).")
            } else if (address != null) {
                emitEvent(GlassesEvent.Info("Glasses disconnected"))
            }
        }

        // Discovery follows whatever status the MTU exchange ends with.
        override fun onMtuChanged(g: BluetoothGatt, mtu: Int, status: Int) {
            if (g != gatt) return
            Log.d(TAG, "MTU $mtu (status $status)")
            try {
                g.discoverServices()
            } catch (e: SecurityException) {
                needsPermission()
            }
        }

        override fun onServicesDiscovered(g: BluetoothGatt, status: Int) {
            if (g != gatt) return
            if (status != BluetoothGatt.GATT_SUCCESS) {
                setError("Glasses service discovery failed (status $status).")
                disconnect()
                return
            }
            // Each lookup tries the main UUID first and the JIELI variant second; a missing
            // command or notify characteristic closes the link.
            val service = g.getService(HK15Protocol.SERVICE_UUID)
                ?: g.getService(HK15Protocol.SERVICE_UUID_JIELI)
            val command = service?.getCharacteristic(HK15Protocol.COMMAND_CHAR_UUID)
                ?: service?.getCharacteristic(HK15Protocol.COMMAND_CHAR_UUID_JIELI)
            val notify = service?.getCharacteristic(HK15Protocol.NOTIFY_CHAR_UUID)
                ?: service?.getCharacteristic(HK15Protocol.NOTIFY_CHAR_UUID_JIELI)
            if (command == null || notify == null) {
                setError("This device does not offer the TorvanixCam glasses service.")
                disconnect()
                return
            }
            // Audio notifications are optional: the audio characteristic is queued after notify
            // only when its service exists.
            commandChar = command
            val audio = g.getService(HK15Protocol.AUDIO_SERVICE_UUID)
                ?.getCharacteristic(HK15Protocol.AUDIO_DATA_CHAR_UUID)
            synchronized(notificationSetup) {
                notificationSetup.clear()
                notificationSetup.add(notify)
                if (audio != null) notificationSetup.add(audio)
            }
            // Descriptor writes then run one after another, each next one started from the
            // previous one's onDescriptorWrite.
            enableNextNotification(g)
        }

        override fun onDescriptorWrite(g: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            if (g != gatt) return
            if (status != BluetoothGatt.GATT_SUCCESS) {
                // A failed descriptor write is only logged and setup continues, so the link still
                // becomes ready.
                Log.w(TAG, "Enabling notifications on ${descriptor.characteristic.uuid} failed ($status)")
            }
            enableNextNotification(g)
        }

        // Completes whatever ack is pending without checking the gatt or characteristic; the
        // single writer coroutine keeps at most one write outstanding.
        override fun onCharacteristicWrite(g: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            pendingWrite?.complete(status)
        }

        override fun onCharacteristicChanged(
            g: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            value: ByteArray,
        ) {
            // Copied and queued so parsing runs off the callback thread, in arrival order, on the
            // init loop; trySend on the unlimited channel fails only once release has closed it.
            incoming.trySend(characteristic.uuid to value.copyOf())
        }

        @Deprecated("Used before API 33")
        @Suppress("DEPRECATION")
        override fun onCharacteristicChanged(g: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            // Before API 33 the value lives on the characteristic object, so it is copied at once
            // before a later notification replaces it.
            val value = characteristic.value ?: return
            incoming.trySend(characteristic.uuid to value.copyOf())
        }
    }

    /** Turns on notifications for the next queued characteristic; when none is left, the link is ready. */
    @Suppress("DEPRECATION")
    private fun enableNextNotification(g: BluetoothGatt) {
        // Takes one characteristic per call; an empty queue means setup is done and the link is
        // declared ready.
        val characteristic = synchronized(notificationSetup) { notificationSetup.removeFirstOrNull() }
        if (characteristic == null) {
            onLinkReady(g)
            return
        }
        try {
            g.setCharacteristicNotification(characteristic, true)
            // A characteristic without the config descriptor gets only the local enable, and the
            // chain moves on.
            val descriptor = characteristic.getDescriptor(CLIENT_CONFIG_DESCRIPTOR_UUID)
            if (descriptor == null) {
                enableNextNotification(g)
                return
            }
            // Notification when the characteristic supports it, indication otherwise.
            val value = if (characteristic.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0) {
                BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
            } else {
                BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
            }
            // From API 33 writeDescriptor takes the value and returns a status code; older APIs
            // read the value off the descriptor and return a boolean.
            val started = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                g.writeDescriptor(descriptor, value) == BluetoothStatusCodes.SUCCESS
            } else {
                descriptor.value = value
                g.writeDescriptor(descriptor)
            }
            // If the write could not start, no callback will come, so the next characteristic is
            // tried directly.
            if (!started) enableNextNotification(g)
        } catch (e: SecurityException) {
            needsPermission()
        }
    }

    private fun onLinkReady(g: BluetoothGatt) {
        Log.i(TAG, "Glasses link ready")
        // Set before the queries below, because sendCommand refuses frames in any other state.
        _connectionState.value = ConnectionState.CONNECTED
        _lastError.value = null
        // Ask for capabilities, battery, recording state and firmware.
        sendV2(HK15Protocol.ORDER_GET_SUPPORT)
        sendV2(HK15Protocol.ORDER_POWER_REPORT)
        sendV2(HK15Protocol.ORDER_GET_LOCAL_RECORD_STATUS)
        sendCommand(HK15Protocol.buildCommand(HK15Protocol.CMD_GET_FIRMWARE))
        // Route the glasses' speaker/mic through A2DP as well; failures there are not critical.
        try {
            bluetoothAdapter?.getProfileProxy(context, A2dpServiceListener(g.device), BluetoothProfile.A2DP)
        } catch (e: SecurityException) {
            Log.w(TAG, "A2DP proxy refused: ${e.message}")
        }
    }

    // ── Commands ─────────────────────────────────────────────────────────────

    private fun sendV2(orderId: Int, data: ByteArray = ByteArray(0)): Boolean =
        sendCommand(HK15Protocol.buildV2Command(orderId, data))

    // Only queues the frame, so true means queued, not written; writeCommand reports the write
    // status later.
    private fun sendCommand(frame: ByteArray): Boolean {
        if (_connectionState.value != ConnectionState.CONNECTED || commandChar == null) {
            setError("Glasses not connected")
            return false
        }
        return commandQueue.trySend(frame).isSuccess
    }

    /** Writes one frame and waits for its write callback before the next frame goes out. */
    @Suppress("DEPRECATION")
    private suspend fun writeCommand(frame: ByteArray) {
        // Link references are read once so a concurrent closeGatt cannot swap them mid-write; a
        // frame dropped here produces no write status.
        val g = gatt
        val characteristic = commandChar
        if (g == null || characteristic == null) {
            Log.w(TAG, "Dropping command: not connected")
            return
        }
        // WRITE_TYPE_DEFAULT, with a response, when the characteristic allows it; otherwise write
        // without response.
        val writeType = if (characteristic.properties and BluetoothGattCharacteristic.PROPERTY_WRITE != 0) {
            BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
        } else {
            BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
        }
        val ack = CompletableDeferred<Int>()
        // Published before the write starts so a fast onCharacteristicWrite already finds it.
        pendingWrite = ack
        val started = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                g.writeCharacteristic(characteristic, frame, writeType) == BluetoothStatusCodes.SUCCESS
            } else {
                characteristic.writeType = writeType
                characteristic.value = frame
                g.writeCharacteristic(characteristic)
            }
        } catch (e: SecurityException) {
            needsPermission()
            false
        }
        val status = if (started) {
            // A started write waits at most 3 s; a timeout and a write that never started both
            // report GATT_FAILURE.
            withTimeoutOrNull(WRITE_ACK_TIMEOUT_MS) { ack.await() } ?: BluetoothGatt.GATT_FAILURE
        } else {
            BluetoothGatt.GATT_FAILURE
        }
        // Cleared only if it is still this ack; closeGatt may already have cleared it.
        if (pendingWrite === ack) pendingWrite = null
        emitCommandWriteAck(this, status)
    }

    // The result of sendCommand is dropped; a refused send shows only through lastError and an
    // Error event.
    fun configureWifi(ssid: String, password: String) {
        sendCommand(HK15Protocol.buildSetWifiCommand(ssid, password))
    }

    // The reply comes back as a PhotoCaptured event, which capturePhoto waits for.
    fun takePhoto() {
        sendV2(HK15Protocol.ORDER_DEVICE_CONTROL, byteArrayOf(HK15Protocol.DEVICE_CTRL_TAKE_PHOTO))
    }

    override fun startRecording() {
        sendV2(HK15Protocol.ORDER_DEVICE_CONTROL, byteArrayOf(HK15Protocol.DEVICE_CTRL_START_RECORDING))
    }

    override fun stopRecording() {
        sendV2(HK15Protocol.ORDER_DEVICE_CONTROL, byteArrayOf(HK15Protocol.DEVICE_CTRL_STOP_RECORDING))
    }

    /** Asks for the capabilities and the recording state; replies arrive as events. */
    fun requestStatus() {
        sendV2(HK15Protocol.ORDER_GET_SUPPORT)
        sendV2(HK15Protocol.ORDER_GET_LOCAL_RECORD_STATUS)
    }

    fun requestBattery() {
        sendV2(HK15Protocol.ORDER_POWER_REPORT)
    }

    // Value from the latest Battery or Status event that carried a non-negative level.
    override fun getBatteryLevel(): Int? = _status.value.batteryLevel

    // ── Notifications ────────────────────────────────────────────────────────

    private suspend fun handleNotification(uuid: UUID, value: ByteArray) {
        // Audio characteristic values skip parsing: they go straight to the collector and out as
        // AudioFrame events.
        if (uuid == HK15Protocol.AUDIO_DATA_CHAR_UUID) {
            audioCollector.onAudioFrame(value)
            _events.emit(GlassesEvent.AudioFrame(value))
            return
        }
        // Everything else is parsed and applied to local state before it is emitted, so
        // subscribers find status already updated when the event arrives.
        val event = HK15Protocol.parseResponse(value)
        applyEvent(event)
        _events.emit(event)
    }

    private fun applyEvent(event: GlassesEvent) {
        when (event) {
            is GlassesEvent.Battery -> _status.update {
                // A negative level means unknown: the old level and the old charging flag are both
                // kept.
                it.copy(
                    batteryLevel = event.level.takeIf { level -> level >= 0 } ?: it.batteryLevel,
                    isCharging = if (event.level >= 0) event.isCharging else it.isCharging,
                )
            }
            is GlassesEvent.Status -> _status.update {
                // The recording flag is always replaced; a negative battery level keeps the old
                // one.
                it.copy(
                    isRecording = event.isRecording,
                    batteryLevel = event.batteryLevel.takeIf { level -> level >= 0 } ?: it.batteryLevel,
                )
            }
            is GlassesEvent.RecordingStarted -> _status.update { it.copy(isRecording = true) }
            is GlassesEvent.RecordingStopped -> _status.update { it.copy(isRecording = false) }
            is GlassesEvent.FirmwareInfo -> _status.update { it.copy(firmwareVersion = event.version) }
            is GlassesEvent.RtspUrl -> rtspUrl = event.url
            is GlassesEvent.ApSsid -> {
                // A blank SSID counts as not reported, so no join is attempted.
                apSsid = event.ssid.takeIf { it.isNotBlank() }
                joinVideoNetworkIfReady()
            }
            is GlassesEvent.ApPassword -> {
                // May be empty; joinVideoNetworkIfReady then requests an open network.
                apPassword = event.password
                joinVideoNetworkIfReady()
            }
            is GlassesEvent.WifiFileApi -> fileApiUrl = event.url.takeIf { it.isNotBlank() }
            is GlassesEvent.AudioFrame -> audioCollector.onAudioFrame(event.data)
            is GlassesEvent.BleFileTransferStart -> onBleTransferStart(event)
            is GlassesEvent.BleFileData -> onBleFileData(event)
            is GlassesEvent.BleFileTransferEnd -> finishBleImport()
            is GlassesEvent.Error -> _lastError.value = event.message
            else -> Unit
        }
    }

    // ── Audio ────────────────────────────────────────────────────────────────

    override fun startAudioStream(): Flow<AudioChunk>? {
        // Null when not connected; otherwise the AudioFrame events from events, turned into chunks
        // by toAudioChunks.
        if (_connectionState.value != ConnectionState.CONNECTED) return null
        return events.filterAudioFrames().toAudioChunks()
    }

    /** The collector that stores this provider's BLE audio; the caller starts a session on it. */
    fun initAudioCollector(): GlassesAudioCollector = audioCollector

    fun releaseAudioCollector() {
        audioCollector.release()
    }

    // ── Wi-Fi link and RTSP preview ──────────────────────────────────────────

    /**
     * Switches on the glasses' Wi-Fi access point and asks for its credentials and file API; the
     * phone joins that network when both credentials are known, and an Ack event follows once it
     * has.
     */
    fun primeVideoNetworkLink() {
        // Set before sending, so the process binds once the network appears even if the join
        // completes later.
        bindVideoNetworkWhenAvailable = true
        // When the AP switch cannot be queued, the credential and file API queries are skipped
        // too.
        if (!sendV2(HK15Protocol.ORDER_WIFI_AP_CONTROL, byteArrayOf(0x01))) return
        sendV2(HK15Protocol.ORDER_AP_SSID)
        sendV2(HK15Protocol.ORDER_AP_PASSWORD)
        sendV2(HK15Protocol.ORDER_WIFI_FILE_API)
        // Credentials may already be known from an earlier request; then the join, or a repeated
        // Ack, happens right away.
        joinVideoNetworkIfReady()
    }

    /** Asks the glasses to start their RTSP preview; the URL arrives as an RtspUrl event. */
    fun startRtspStream() {
        if (_connectionState.value != ConnectionState.CONNECTED) {
            setError("Glasses not connected")
            return
        }
        // First use brings up the Wi-Fi link; later calls only rebind the process to the network
        // already joined.
        if (videoNetwork == null) primeVideoNetworkLink() else bindVideoNetwork()
        sendV2(HK15Protocol.ORDER_VIDEO_PREVIEW_CONTROL, byteArrayOf(0x01))
    }

    fun stopRtspStream() {
        // The glasses are told to stop only when a preview URL is known and the link can carry the
        // command; local playback stops in every case.
        if (_connectionState.value == ConnectionState.CONNECTED && rtspUrl != null) {
            sendV2(HK15Protocol.ORDER_VIDEO_PREVIEW_CONTROL, byteArrayOf(0x00))
        }
        rtspStreamer.stop()
        rtspUrl = null
        latestFrame = null
        _status.update { it.copy(isStreaming = false) }
    }

    /** Null until the glasses have reported their RTSP URL (see [startRtspStream]). */
    override fun startVideoStream(): Flow<VideoFrame>? {
        if (_connectionState.value != ConnectionState.CONNECTED) return null
        // The returned flow sets isStreaming when collection starts and clears it and latestFrame
        // when it completes, by cancellation or error.
        val url = rtspUrl ?: return null
        return rtspStreamer.start(url)
            .onStart { _status.update { it.copy(isStreaming = true) } }
            .onEach { latestFrame = it }
            .onCompletion {
                latestFrame = null
                _status.update { it.copy(isStreaming = false) }
            }
    }

    /** Gives the process back its default network (the glasses' network has no internet). */
    fun unbindVideoNetwork() {
        // Also cancels a pending bind wish, so a network appearing later is not bound.
        bindVideoNetworkWhenAvailable = false
        if (processBoundToVideoNetwork) {
            connectivityManager?.bindProcessToNetwork(null)
            processBoundToVideoNetwork = false
            Log.i(TAG, "Process unbound from the glasses network")
        }
    }

    private fun bindVideoNetwork() {
        bindVideoNetworkWhenAvailable = true
        val network = videoNetwork ?: return
        // Binds at most once; a failed bind leaves the flag false so a later call can try again.
        if (!processBoundToVideoNetwork && connectivityManager?.bindProcessToNetwork(network) == true) {
            processBoundToVideoNetwork = true
            Log.i(TAG, "Process bound to the glasses network")
        }
    }

    private fun joinVideoNetworkIfReady() {
        val ssid = apSsid ?: return
        val password = apPassword ?: return
        val cm = connectivityManager ?: return
        // WifiNetworkSpecifier exists only from Android 10.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            setError("Joining the glasses' Wi-Fi needs Android 10 or newer.")
            return
        }
        // Same access point already requested: either report the existing network again, binding
        // if wished, or keep waiting for onAvailable.
        if (requestedSsid == ssid && networkCallback != null) {
            if (videoNetwork != null) {
                if (bindVideoNetworkWhenAvailable) bindVideoNetwork()
                emitEvent(GlassesEvent.Ack)
            }
            return
        }
        // releaseVideoNetwork clears the bind wish through unbindVideoNetwork, so it is saved and
        // restored around the release.
        val bindWhenAvailable = bindVideoNetworkWhenAvailable
        releaseVideoNetwork()
        bindVideoNetworkWhenAvailable = bindWhenAvailable
        // An empty password builds an open-network specifier.
        val specifier = WifiNetworkSpecifier.Builder()
            .setSsid(ssid)
            .apply { if (password.isNotEmpty()) setWpa2Passphrase(password) }
            .build()
        // Removing the INTERNET capability lets the request match an access point that offers no
        // internet.
        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .setNetworkSpecifier(specifier)
            .build()
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                Log.i(TAG, "Joined glasses Wi-Fi $ssid")
                videoNetwork = network
                // Binds if wished, then reports an Info event and an Ack.
                if (bindVideoNetworkWhenAvailable) bindVideoNetwork()
                emitEvent(GlassesEvent.Info("Camera link connected"))
                emitEvent(GlassesEvent.Ack)
            }

            // Clearing the request bookkeeping lets a later joinVideoNetworkIfReady ask again for
            // the same SSID.
            override fun onUnavailable() {
                videoNetwork = null
                networkCallback = null
                requestedSsid = null
                setError("Could not join the glasses' Wi-Fi ($ssid). Accept the Wi-Fi prompt and retry.")
            }

            override fun onLost(network: Network) {
                // Only the network this request produced counts; losing it also undoes a process
                // bind.
                if (videoNetwork == network) {
                    videoNetwork = null
                    if (processBoundToVideoNetwork) {
                        connectivityManager?.bindProcessToNetwork(null)
                        processBoundToVideoNetwork = false
                    }
                    emitEvent(GlassesEvent.Info("Camera link lost"))
                }
            }
        }
        // Recorded only when requestNetwork did not throw, so a failed request is tried again on
        // the next credential event.
        try {
            cm.requestNetwork(request, callback)
            networkCallback = callback
            requestedSsid = ssid
        } catch (e: Exception) {
            setError("Could not request the glasses' Wi-Fi: ${e.message}")
        }
    }

    // Unregisters the callback best effort and resets all join bookkeeping, so the next join
    // starts from nothing.
    private fun releaseVideoNetwork() {
        unbindVideoNetwork()
        networkCallback?.let { callback ->
            try {
                connectivityManager?.unregisterNetworkCallback(callback)
            } catch (_: Exception) {
            }
        }
        networkCallback = null
        requestedSsid = null
        videoNetwork = null
    }

    // ── Photo capture ────────────────────────────────────────────────────────

    /**
     * The latest live preview frame when the RTSP preview is running; otherwise a photo taken on
     * the glasses and imported from them.
     */
    override suspend fun capturePhoto(): Bitmap? {
        if (_connectionState.value != ConnectionState.CONNECTED) {
            setError("Glasses not connected")
            return null
        }
        // A live preview frame is used first, with no round trip to the glasses; if it cannot be
        // converted the photo path runs.
        latestFrame?.let { frame -> i420ToBitmap(frame)?.let { return it } }

        // takePhoto is sent from onSubscription, so the PhotoCaptured reply cannot be emitted
        // before this collector listens; other events are skipped until it comes or 10 s pass.
        val captured = withTimeoutOrNull(PHOTO_EVENT_TIMEOUT_MS) {
            _events.onSubscription { takePhoto() }
                .first { it is GlassesEvent.PhotoCaptured } as GlassesEvent.PhotoCaptured
        }
        if (captured == null) {
            setError("The glasses did not confirm the photo.")
            return null
        }
        // With a URL the name comes from it, e.g. …/DCIM/IMG_7.jpg?t=5 gives IMG_7.jpg, and an
        // empty name becomes photo.jpg; with no URL, or when that download returns null, the
        // newest photo is imported instead.
        val media = captured.imageUrl?.let { url ->
            val name = url.substringAfterLast('/').substringBefore('?').ifBlank { "photo.jpg" }
            downloadToCache(GlassesRemoteFile(name = name, url = url))
        } ?: importLatestToCache(::isPhoto)
        // A failed import has already reported why.
        if (media == null) return null
        // The BLE path takes whatever file the glasses send, ignoring the photo filter, so a video
        // can arrive here.
        if (media.isVideo) {
            setError("The glasses sent a video instead of the photo.")
            return null
        }
        // decodeFile returns null for data the platform cannot decode, which is reported as an
        // error.
        return BitmapFactory.decodeFile(media.file.absolutePath)
            ?: run {
                setError("The photo from the glasses could not be decoded.")
                null
            }
    }

    override suspend fun refreshCameraPermissionStatus(): Boolean? {
        // The glasses camera needs no per-app grant; it can be used whenever the glasses are linked.
        if (_connectionState.value == ConnectionState.CONNECTED) return true
        setError("TorvanixCam glasses are not connected.")
        return null
    }

    // ── Media import ─────────────────────────────────────────────────────────

    /** Copies the newest photo or video from the glasses into the cache; null when none could be. */
    suspend fun importLatestMediaToCache(): ImportedMedia? =
        importLatestToCache(photoOrVideoFilter(this))

    /** Copies the newest video from the glasses into the cache; null when none could be. */
    suspend fun importLatestVideoToCache(): ImportedMedia? =
        importLatestToCache(videoFileFilter(this))?.takeIf { it.isVideo }

    internal fun isPhotoOrVideo(file: GlassesRemoteFile): Boolean = isPhoto(file) || isVideoFile(file)

    internal fun isVideoFile(file: GlassesRemoteFile): Boolean = extensionOf(file.name) in VIDEO_EXTENSIONS

    private fun isPhoto(file: GlassesRemoteFile): Boolean = extensionOf(file.name) in PHOTO_EXTENSIONS

    // The query is dropped before the last dot is taken and lowercased: Clip.MP4?x=1 gives mp4,
    // and a name without a dot gives an empty string.
    private fun extensionOf(name: String): String =
        name.substringBefore('?').substringAfterLast('.', "").lowercase()

    /** Over the glasses' Wi-Fi file API when it is known, else over the BLE file transfer. */
    private suspend fun importLatestToCache(filter: (GlassesRemoteFile) -> Boolean): ImportedMedia? {
        if (_connectionState.value != ConnectionState.CONNECTED) {
            setError("Glasses not connected")
            return null
        }
        // Read once so a file API event arriving mid-import does not switch paths.
        val api = fileApiUrl
        if (api != null) {
            // Listing errors such as HTTP codes, network failures or malformed JSON are swallowed
            // here and send the import to BLE.
            val files = try {
                listRemoteFiles(api)
            } catch (e: Exception) {
                Log.w(TAG, "Listing glasses media failed", e)
                null
            }
            if (files != null) {
                // Newest wins: sorted by modified time, then name, and the last taken; with no
                // times, e.g. a.jpg and b.jpg both at 0, b.jpg is chosen.
                val latest = files.filter(filter)
                    .sortedWith(compareBy<GlassesRemoteFile>({ it.modifiedMs }, { it.name }))
                    .lastOrNull()
                // An empty match ends the import: a listing that worked does not fall back to BLE.
                if (latest == null) {
                    setError("No matching media on the glasses.")
                    return null
                }
                return downloadToCache(latest)
            }
        }
        return importViaBle()
    }

    private suspend fun listRemoteFiles(apiUrl: String): List<GlassesRemoteFile> = withContext(Dispatchers.IO) {
        val connection = openConnection(apiUrl)
        try {
            val code = connection.responseCode
            // Any non-2xx code throws, which importLatestToCache turns into the BLE fallback.
            if (code !in 200..299) throw java.io.IOException("HTTP $code from $apiUrl")
            val body = connection.inputStream.bufferedReader().use { it.readText() }
            parseFileListing(apiUrl, body)
        } finally {
            connection.disconnect()
        }
    }

    /** Reads a JSON listing (array of names or of objects, or an object holding one) or an HTML index. */
    private fun parseFileListing(baseUrl: String, body: String): List<GlassesRemoteFile> {
        val text = body.trim()
        // JSON is recognised by the first character; an object without files, data, list or items
        // falls through to the href scan.
        val jsonArray = when {
            text.startsWith("[") -> JSONArray(text)
            text.startsWith("{") -> JSONObject(text).let { obj ->
                listOf("files", "data", "list", "items").firstNotNullOfOrNull { obj.optJSONArray(it) }
            }
            else -> null
        }
        if (jsonArray != null) {
            return (0 until jsonArray.length()).mapNotNull { index ->
                when (val item = jsonArray.get(index)) {
                    is String -> remoteFile(baseUrl, item, -1L, 0L)
                    is JSONObject -> {
                        // The first non-blank value of these keys is the path; an object with none
                        // is skipped.
                        val path = listOf("url", "path", "name", "file", "filename")
                            .firstNotNullOfOrNull { key -> item.optString(key).takeIf { it.isNotBlank() } }
                            ?: return@mapNotNull null
                        val time = listOf("mtime", "time", "modified", "timestamp", "date")
                            .firstNotNullOfOrNull { key -> item.optLong(key, 0L).takeIf { it > 0L } } ?: 0L
                        // Times below 10^11 are seconds, larger ones milliseconds.
                        val timeMs = if (time in 1 until 100_000_000_000L) time * 1000 else time
                        remoteFile(baseUrl, path, item.optLong("size", -1L), timeMs)
                    }
                    else -> null
                }
            }
        }
        // HTML fallback: every quoted href value, minus directory links ending in / and query-only
        // links starting with ?, deduplicated in page order.
        return Regex("href\\s*=\\s*[\"']([^\"']+)[\"']", RegexOption.IGNORE_CASE)
            .findAll(text)
            .map { it.groupValues[1] }
            .filter { !it.endsWith("/") && !it.startsWith("?") }
            .distinct()
            .map { remoteFile(baseUrl, it, -1L, 0L) }
            .toList()
    }

    private fun remoteFile(baseUrl: String, path: String, size: Long, modifiedMs: Long): GlassesRemoteFile {
        // Relative paths resolve against the listing URL, absolute ones replace it; the name is
        // the URL-decoded last segment, so media/A%20B.jpg?x=1 gives A B.jpg.
        val url = URL(URL(baseUrl), path).toString()
        val name = Uri.decode(path.substringBefore('?').trimEnd('/').substringAfterLast('/'))
        return GlassesRemoteFile(name = name, url = url, sizeBytes = size, modifiedMs = modifiedMs)
    }

    private suspend fun downloadToCache(remote: GlassesRemoteFile): ImportedMedia? = withContext(Dispatchers.IO) {
        val dir = File(context.cacheDir, "glasses_media").apply { mkdirs() }
        // Characters outside letters, digits, dot, underscore and dash become _, so A B.jpg is
        // stored as <millis>_A_B.jpg; the millisecond prefix keeps repeated imports of one name
        // apart.
        val safeName = remote.name.replace(Regex("[^A-Za-z0-9._-]"), "_").ifBlank { "media" }
        val target = File(dir, "${System.currentTimeMillis()}_$safeName")
        try {
            val connection = openConnection(remote.url)
            try {
                val code = connection.responseCode
                if (code !in 200..299) throw java.io.IOException("HTTP $code for ${remote.name}")
                connection.inputStream.use { input -> target.outputStream().use { input.copyTo(it) } }
            } finally {
                connection.disconnect()
            }
            // A zero-byte download counts as a failure.
            if (target.length() == 0L) throw java.io.IOException("${remote.name} is empty")
            val video = isVideoFile(remote)
            ImportedMedia(
                file = target,
                mimeType = mimeTypeOf(extensionOf(remote.name)),
                isVideo = video,
                sourceName = remote.name,
            )
        } catch (e: Exception) {
            // Any failure deletes the partial file and reports through setError, returning null.
            target.delete()
            setError("Copying ${remote.name} from the glasses failed: ${e.message}")
            null
        }
    }

    /** Through the glasses' network when the phone has joined it, else through the default one. */
    private fun openConnection(url: String): HttpURLConnection {
        val target = URL(url)
        // Network.openConnection sends this request over the glasses' Wi-Fi without needing a
        // process-wide bind.
        val connection = (videoNetwork?.openConnection(target) ?: target.openConnection()) as HttpURLConnection
        connection.connectTimeout = HTTP_CONNECT_TIMEOUT_MS
        connection.readTimeout = HTTP_READ_TIMEOUT_MS
        return connection
    }

    // Unknown extensions, including the bin of an unrecognised BLE file, map to
    // application/octet-stream.
    private fun mimeTypeOf(extension: String): String = when (extension) {
        "jpg", "jpeg" -> "image/jpeg"
        "png" -> "image/png"
        "heic" -> "image/heic"
        "webp" -> "image/webp"
        "mp4" -> "video/mp4"
        "mov" -> "video/quicktime"
        "avi" -> "video/x-msvideo"
        "3gp" -> "video/3gpp"
        "mkv" -> "video/x-matroska"
        else -> "application/octet-stream"
    }

    // ── BLE file transfer ────────────────────────────────────────────────────

    /** Asks the glasses to send their latest file over BLE and waits for it to arrive. */
    private suspend fun importViaBle(): ImportedMedia? {
        val deferred = CompletableDeferred<ImportedMedia?>()
        synchronized(bleImportLock) {
            // Only one BLE import is pending at a time: an earlier one still waiting is completed
            // with null and its packets dropped.
            bleImport?.complete(null)
            bleImport = deferred
            bleImportPackets = sortedMapOf()
            bleImportTotalPackets = 0
        }
        // If the request cannot be queued, the import just registered is cleared right away.
        if (!sendV2(HK15Protocol.ORDER_START_GET_FILE)) {
            failBleImport()
            return null
        }
        // Waits up to 120 s through awaitImportedMedia; a null result covers a timeout, an empty
        // transfer and a failed save.
        val result = withTimeoutOrNull(BLE_IMPORT_TIMEOUT_MS) { awaitImportedMedia(deferred) }
        // After a timeout, failBleImport stops late packets from being gathered for this request.
        if (result == null) {
            failBleImport()
            setError("The glasses did not send the media over Bluetooth.")
        }
        return result
    }

    private fun onBleTransferStart(event: GlassesEvent.BleFileTransferStart) {
        synchronized(bleImportLock) {
            // Transfer notifications with no import waiting are ignored.
            if (bleImport == null) return
            // A new start discards packets already gathered, and its packet count becomes the
            // completion target.
            bleImportPackets = sortedMapOf()
            bleImportTotalPackets = event.totalPackets
        }
        Log.i(TAG, "BLE file transfer: ${event.fileSize} bytes in ${event.totalPackets} packets")
    }

    private fun onBleFileData(event: GlassesEvent.BleFileData) {
        val complete = synchronized(bleImportLock) {
            if (bleImport == null) return
            // Packets are keyed by index, so a repeated index overwrites the earlier payload and
            // counts once.
            bleImportPackets[event.packetIndex] = event.payload
            // Without a start event, the first data packet's total becomes the target.
            if (bleImportTotalPackets == 0) bleImportTotalPackets = event.totalPackets
            // Complete when the distinct indices reach the target, e.g. 40 of 40; with a target of
            // 0 only an end event finishes the import.
            bleImportTotalPackets > 0 && bleImportPackets.size >= bleImportTotalPackets
        }
        // Runs outside the lock; finishBleImport claims the import under the lock again, so a last
        // packet and an end event finish it only once.
        if (complete) finishBleImport()
    }

    private fun finishBleImport() {
        // Takes and clears the pending import under the lock; a second caller finds null and
        // returns.
        val (deferred, packets) = synchronized(bleImportLock) {
            val d = bleImport ?: return
            bleImport = null
            d to bleImportPackets.also { bleImportPackets = sortedMapOf() }
        }
        // No packets: the waiter gets null.
        if (packets.isEmpty()) {
            deferred.complete(null)
            return
        }
        // Payloads are joined in ascending index order, whatever order they arrived in.
        val bytes = ByteArrayOutputStream().apply { packets.values.forEach { write(it) } }.toByteArray()
        // File type from the leading bytes: FF D8 is JPEG, ftyp at offset 4 is MP4, 0x89 followed
        // by PNG is PNG; anything else is saved as bin.
        val extension = when {
            bytes.size > 3 && bytes[0] == 0xFF.toByte() && bytes[1] == 0xD8.toByte() -> "jpg"
            bytes.size > 8 && String(bytes, 4, 4, Charsets.US_ASCII) == "ftyp" -> "mp4"
            bytes.size > 4 && bytes[0] == 0x89.toByte() && String(bytes, 1, 3, Charsets.US_ASCII) == "PNG" -> "png"
            else -> "bin"
        }
        val name = "ble_${System.currentTimeMillis()}.$extension"
        try {
            val dir = File(context.cacheDir, "glasses_media").apply { mkdirs() }
            val file = File(dir, name)
            file.writeBytes(bytes)
            deferred.complete(
                ImportedMedia(
                    file = file,
                    mimeType = mimeTypeOf(extension),
                    isVideo = extension in VIDEO_EXTENSIONS,
                    sourceName = name,
                )
            )
        } catch (e: Exception) {
            // A failed save completes with null rather than throwing into the notification loop.
            Log.w(TAG, "Saving BLE media failed", e)
            deferred.complete(null)
        }
    }

    // Completes a waiting import with null; the packet total is left as it is and reset by the
    // next import.
    private fun failBleImport() {
        val deferred = synchronized(bleImportLock) {
            bleImport.also {
                bleImport = null
                bleImportPackets = sortedMapOf()
            }
        }
        deferred?.complete(null)
    }

    // ── Helpers ──────────────────────────────────────────────────────────────

    private fun hasBluetoothPermissions(): Boolean {
        // Before Android 12 the BLUETOOTH_SCAN and BLUETOOTH_CONNECT runtime permissions do not
        // exist, so nothing is checked.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return true
        return listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT).all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    // Overrides whatever state was current and reports the prompt text.
    private fun needsPermission() {
        _connectionState.value = ConnectionState.NEEDS_PERMISSION
        setError("Allow Nearby devices (Bluetooth) access to use the glasses.")
    }

    // Every error goes to the log, lastError and the event stream together.
    private fun setError(message: String) {
        Log.w(TAG, message)
        _lastError.value = message
        emitEvent(GlassesEvent.Error(message))
    }

    private fun emitEvent(event: GlassesEvent) {
        // tryEmit fails only when a subscriber's 64-slot buffer is full; the event is then emitted
        // from a coroutine that suspends until there is room, instead of being dropped.
        if (!_events.tryEmit(event)) scope.launch { _events.emit(event) }
    }

    // Returns the first offset where needle starts, e.g. 02 03 inside 01 02 03 gives 1; -1 for an
    // empty needle or no match.
    private fun indexOf(haystack: ByteArray, needle: ByteArray): Int {
        if (needle.isEmpty() || haystack.size < needle.size) return -1
        outer@ for (i in 0..haystack.size - needle.size) {
            for (j in needle.indices) if (haystack[i + j] != needle[j]) continue@outer
            return i
        }
        return -1
    }

    /** I420 frame → NV21 → JPEG → Bitmap; null when the frame is not a complete I420 picture. */
    private fun i420ToBitmap(frame: VideoFrame): Bitmap? {
        // Only I420 frames are converted; any other format returns null and capturePhoto falls
        // back to a photo from the glasses.
        if (!frame.format.equals("I420", ignoreCase = true)) return null
        // A duplicate rewound to 0 is read, so the shared frame buffer keeps its own position.
        val buffer = frame.data.duplicate().apply { rewind() }
        val i420 = ByteArray(buffer.remaining()).also { buffer.get(it) }
        val frameSize = frame.width * frame.height
        val chromaSize = frameSize / 4
        // For 640×480 the frame needs 307200 Y bytes plus two 76800-byte chroma planes, 460800 in
        // all; shorter or empty frames return null.
        if (frameSize == 0 || i420.size < frameSize + 2 * chromaSize) return null
        val nv21 = ByteArray(frameSize + 2 * chromaSize)
        System.arraycopy(i420, 0, nv21, 0, frameSize)
        // NV21 stores chroma interleaved with V first: V comes from the third plane, U from the
        // second.
        for (i in 0 until chromaSize) {
            nv21[frameSize + 2 * i] = i420[frameSize + chromaSize + i]
            nv21[frameSize + 2 * i + 1] = i420[frameSize + i]
        }
        val jpeg = ByteArrayOutputStream()
        val image = YuvImage(nv21, ImageFormat.NV21, frame.width, frame.height, null)
        // JPEG at quality 92 over the full frame, then decoded back into a Bitmap.
        if (!image.compressToJpeg(Rect(0, 0, frame.width, frame.height), 92, jpeg)) return null
        return BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size())
    }

    // Tears down in order: scanning and the link stop first, closing both channels ends the two
    // init loops, then the scope itself is cancelled.
    override fun release() {
        stopDiscovery()
        disconnect()
        audioCollector.release()
        commandQueue.close()
        incoming.close()
        scope.cancel()
    }
}
