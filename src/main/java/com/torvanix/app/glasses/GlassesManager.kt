package com.torvanix.app.glasses

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import com.torvanix.app.glasses.provider.AudioChunk
import com.torvanix.app.glasses.provider.ConnectionState
import com.torvanix.app.glasses.provider.DeviceStatus
import com.torvanix.app.glasses.provider.GlassesDevice
import com.torvanix.app.glasses.provider.GlassesProvider
import com.torvanix.app.glasses.provider.GlassesProviderType
import com.torvanix.app.glasses.provider.HK15GlassesProvider
import com.torvanix.app.glasses.provider.MetaGlassesProvider
import com.torvanix.app.glasses.provider.VideoFrame
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Manages multiple glasses providers and exposes the active provider's interface.
 * Legacy methods delegate to the HK15 provider; the rest delegate to the active provider.
 *
 * Usage:
 *   - glassesManager.getHK15Provider() for HK15-specific operations
 *   - glassesManager.startDiscoveryAll() to scan across all providers
 *   - glassesManager.setActiveProvider(type) to switch active glasses
 */
@Singleton
class GlassesManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * SupervisorJob keeps one failing collector from cancelling the other eager flows; the scope
     * is never cancelled and lives as long as this singleton.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    // All registered providers
    private val hk15Provider = HK15GlassesProvider(context)
    /**
     * Built even when unavailable, so getMetaProvider can check isAvailable on the same instance.
     * Public for callers that drive Meta registration and discovery directly; those calls return
     * early by themselves when the provider is unavailable.
     */
    private val metaProvider = MetaGlassesProvider(context)
    /**
     * Fixed at construction; allDiscoveredDevices combines exactly these flows in this order, HK15
     * devices first.
     */
    val providers: List<GlassesProvider> = buildList {
        add(hk15Provider)
        // Only add the Meta provider when it reports itself available
        if (metaProvider.isAvailable()) {
            add(metaProvider)
            Log.i("GlassesManager", "Meta Ray-Ban provider available (API ${Build.VERSION.SDK_INT})")
        }
    }

    // Active provider tracking
    private val _activeProvider = MutableStateFlow<GlassesProvider?>(null)
    val activeProvider: StateFlow<GlassesProvider?> = _activeProvider.asStateFlow()

    // ---- Legacy compatibility layer ----

    /** Active connection state — delegates to active provider */
    val connectionState: StateFlow<ConnectionState> = _activeProvider
        .flatMapLatest { provider -> provider?.connectionState ?: MutableStateFlow(ConnectionState.DISCONNECTED) }
        .stateIn(scope, SharingStarted.Eagerly, ConnectionState.DISCONNECTED)

    /** Active provider status */
    val providerStatus: StateFlow<DeviceStatus> = _activeProvider
        .flatMapLatest { provider -> provider?.status ?: MutableStateFlow(DeviceStatus()) }
        .stateIn(scope, SharingStarted.Eagerly, DeviceStatus())

    /** All discovered devices from all providers */
    val allDiscoveredDevices: StateFlow<List<GlassesDevice>> = combine(
        providers.map { it.discoveredDevices }
    ) { arrays -> arrays.flatMap { it.toList() } }
    .stateIn(scope, SharingStarted.Eagerly, emptyList())

    /** Legacy: GlassesConnectionState mapped from provider state */
    val legacyConnectionState: StateFlow<GlassesConnectionState> = connectionState
        .map { cs ->
            when (cs) {
                ConnectionState.DISCONNECTED -> GlassesConnectionState.DISCONNECTED
                ConnectionState.SCANNING -> GlassesConnectionState.SCANNING
                ConnectionState.CONNECTING -> GlassesConnectionState.CONNECTING
                ConnectionState.CONNECTED -> GlassesConnectionState.CONNECTED
                // The legacy enum has no permission state, so legacy callers see a missing
                // permission as a plain disconnect.
                ConnectionState.NEEDS_PERMISSION -> GlassesConnectionState.DISCONNECTED
            }
        }
        .stateIn(scope, SharingStarted.Eagerly, GlassesConnectionState.DISCONNECTED)

    /** Legacy: GlassesStatus mapped from DeviceStatus */
    val status: StateFlow<GlassesStatus> = providerStatus
        .map { s ->
            GlassesStatus(
                deviceName = s.deviceName,
                macAddress = s.deviceId,
                batteryLevel = s.batteryLevel ?: -1,
                isCharging = s.isCharging ?: false,
                isRecording = s.isRecording,
                firmwareVersion = s.firmwareVersion ?: "",
                rssi = s.rssi ?: 0,
            )
        }
        .stateIn(scope, SharingStarted.Eagerly, GlassesStatus())

    /** Legacy: events from HK15 provider */
    val events: SharedFlow<GlassesEvent> = hk15Provider.events

    /** Legacy: scanned devices from HK15 provider */
    val scannedDevices: StateFlow<List<ScannedGlasses>> = hk15Provider.discoveredDevices
        .map { devices ->
            devices.map { ScannedGlasses(name = it.name, address = it.id, rssi = it.rssi) }
        }
        .stateIn(scope, SharingStarted.Eagerly, emptyList())

    // ---- Provider switching ----

    fun setActiveProvider(type: GlassesProviderType) {
        // An unregistered type, such as Meta when it was unavailable at construction, clears the
        // active provider instead of keeping the previous one.
        _activeProvider.value = providers.firstOrNull { it.providerType == type }
    }

    /**
     * Any provider is accepted, including one outside the providers list, whose devices then never
     * reach allDiscoveredDevices.
     */
    fun setActiveProvider(provider: GlassesProvider) {
        _activeProvider.value = provider
    }

    fun clearActiveProvider() {
        _activeProvider.value = null
    }

    /** Get the Meta provider specifically, or null when it is not available */
    fun getMetaProvider(): MetaGlassesProvider? {
        // isAvailable is read again on every call, while providers was fixed at construction, so
        // the two can disagree if availability changes later.
        return if (metaProvider.isAvailable()) metaProvider else null
    }

    /** Get the HK15 provider specifically */
    fun getHK15Provider(): HK15GlassesProvider = hk15Provider

    /** Start discovery on all registered providers */
    fun startDiscoveryAll() = providers.forEach { it.startDiscovery() }

    /** Stop discovery on all registered providers */
    fun stopDiscoveryAll() = providers.forEach { it.stopDiscovery() }

    // ---- Active provider delegation ----

    fun connect(deviceId: String) { _activeProvider.value?.connect(deviceId) }
    /**
     * These calls do nothing, or return null, while no provider is active; a null result does not
     * tell a missing provider from a provider that returned null.
     */
    fun disconnect() { _activeProvider.value?.disconnect() }
    fun startRecording() { _activeProvider.value?.startRecording() }
    fun stopRecording() { _activeProvider.value?.stopRecording() }
    fun startVideoStream(): Flow<VideoFrame>? = _activeProvider.value?.startVideoStream()
    suspend fun capturePhoto(): Bitmap? = _activeProvider.value?.capturePhoto()
    fun startAudioStream(): Flow<AudioChunk>? = _activeProvider.value?.startAudioStream()
    fun getBatteryLevel(): Int? = _activeProvider.value?.getBatteryLevel()

    /** Unbind the video network if the active provider is the HK15 provider */
    fun unbindVideoNetwork() {
        (_activeProvider.value as? HK15GlassesProvider)?.unbindVideoNetwork()
    }

    /** Get the audio collector instance */
    fun getAudioCollector(): GlassesAudioCollector {
        // Always the HK15 collector, whichever provider is active.
        return hk15Provider.audioCollector
    }

    // ---- Legacy compatibility methods (delegate to HK15 provider) ----

    /** Check if Bluetooth is enabled */
    fun isBluetoothEnabled(): Boolean = hk15Provider.isBluetoothEnabled

    /** Scan for glasses — legacy */
    fun startScan() {
        if (_activeProvider.value == null) {
            // Only fills an empty slot, so a provider chosen earlier stays active even though
            // discovery below always runs on HK15.
            _activeProvider.value = hk15Provider
        }
        hk15Provider.startDiscovery()
    }

    /** Stop scanning — legacy */
    fun stopScan() { hk15Provider.stopDiscovery() }

    /** Connect to glasses — legacy */
    fun connectLegacy(address: String) {
        // Set before connecting so connectionState and status follow HK15 from the first state
        // change of this attempt, replacing any other active provider.
        _activeProvider.value = hk15Provider
        hk15Provider.connect(address)
    }

    /** Configure WiFi credentials — legacy */
    fun configureWifi(ssid: String, password: String) {
        // Goes to HK15 even when another provider is active.
        hk15Provider.configureWifi(ssid, password)
    }

    /** Take a photo — legacy */
    fun takePhoto() { hk15Provider.takePhoto() }

    /** Start RTSP stream — legacy */
    fun startRtspStream() { hk15Provider.startRtspStream() }

    /** Stop RTSP stream — legacy */
    fun stopRtspStream() { hk15Provider.stopRtspStream() }

    /** Prime video network link — legacy */
    fun primeVideoNetworkLink() { hk15Provider.primeVideoNetworkLink() }

    /** Request glasses status — legacy */
    fun requestStatus() { hk15Provider.requestStatus() }

    /** Request device battery — legacy */
    fun requestBattery() { hk15Provider.requestBattery() }

    /** Initialize glasses audio collector — legacy */
    fun initAudioCollector(): GlassesAudioCollector {
        // The legacy audio methods act on HK15 only, independent of the active provider.
        return hk15Provider.initAudioCollector()
    }

    /** Release audio collector — legacy */
    fun releaseAudioCollector() { hk15Provider.releaseAudioCollector() }
}
