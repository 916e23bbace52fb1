/*
 * Runs a glasses setup wizard for two provider types and exposes its progress as one
 * GlassesSetupUiState flow for the UI. Four collectors started in init copy GlassesManager's
 * connection state, scan results, device status and events into that state, while the public
 * methods called by the UI update it and call the manager. The HK15 path goes selectProvider,
 * startScan, connectToDevice, then proceedToWifi or skipWifi, and ends with registerDevice posting
 * the device to the backend. The Meta Ray-Ban path goes selectProvider, then startMetaRegistration
 * with an Activity, and follows the SDK's registration states with a small shared retry budget.
 */
package com.torvanix.app.ui.screens.glasses

import android.app.Activity
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvanix.app.data.remote.TorvanixApi
import com.torvanix.app.data.remote.dto.GlassesDeviceDto
import com.torvanix.app.glasses.GlassesConnectionState
import com.torvanix.app.glasses.GlassesEvent
import com.torvanix.app.glasses.GlassesManager
import com.torvanix.app.glasses.ScannedGlasses
import com.torvanix.app.glasses.provider.ConnectionState
import com.torvanix.app.glasses.provider.GlassesProviderType
import com.torvanix.app.glasses.provider.MetaGlassesProvider
import com.meta.wearable.dat.core.types.RegistrationState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class GlassesSetupViewModel @Inject constructor(
    private val glassesManager: GlassesManager,
    private val api: TorvanixApi,
) : ViewModel() {

    /**
     * Every change goes through update with copy, so the collectors and UI calls each change only
     * their own fields and don't overwrite one another's.
     */
    private val _uiState = MutableStateFlow(GlassesSetupUiState())
    val uiState: StateFlow<GlassesSetupUiState> = _uiState.asStateFlow()

    /**
     * Holds the collector of the Meta registration flow; it is cancelled on relaunch, on success,
     * when going back to provider selection and in onCleared.
     */
    private var metaRegistrationJob: Job? = null
    /**
     * Shared by the Unregistering and Unavailable branches, so their retries together count
     * against one budget; it is reset to 0 by startMetaRegistration and on Registered.
     */
    private var metaRegistrationRetryCount = 0
    /**
     * With 2, the first two stuck or flaky reports each trigger a retry and the third shows the
     * error message.
     */
    private val META_MAX_RETRIES = 2

    init {
        // Read once at construction; the provider list is not observed afterwards.
        _uiState.update { it.copy(availableProviders = glassesManager.providers.map { p -> p.providerType }) }

        // Only drive HK15-specific step transitions when HK15 is selected.
        viewModelScope.launch {
            // connectionState is mirrored for every provider because configureWifi checks it, but
            // step changes apply only while HK15 is selected; the selectedProvider check reads the
            // state after the update just above.
            glassesManager.legacyConnectionState.collect { state ->
                _uiState.update { it.copy(connectionState = state) }
                if (_uiState.value.selectedProvider == GlassesProviderType.HK15) {
                    when (state) {
                        GlassesConnectionState.SCANNING -> _uiState.update { it.copy(isScanning = true) }
                        GlassesConnectionState.CONNECTING -> _uiState.update { it.copy(step = SetupStep.CONNECTING, isScanning = false) }
                        GlassesConnectionState.CONNECTED -> _uiState.update { it.copy(step = SetupStep.CONNECTED, isScanning = false) }
                        GlassesConnectionState.DISCONNECTED -> {
                            // A disconnect counts as a failed connection only while CONNECTING; a
                            // disconnect on any other step leaves the step where it is.
                            if (_uiState.value.step == SetupStep.CONNECTING) {
                                _uiState.update { it.copy(step = SetupStep.SCAN, isScanning = false, errorMessage = "Connection failed") }
                            }
                        }
                    }
                }
            }
        }

        // Observe HK15 scanned devices
        viewModelScope.launch {
            // Merging keeps an already connected HK15 device at the top of the list even when the
            // scan does not report it.
            glassesManager.scannedDevices.collect { devices ->
                _uiState.update { it.copy(scannedDevices = mergeConnectedDevice(devices)) }
            }
        }

        // Observe HK15 status
        viewModelScope.launch {
            // These fields are what registerDevice later sends and what the connected-device
            // recovery falls back on for the MAC.
            glassesManager.status.collect { status ->
                _uiState.update {
                    it.copy(
                        connectedDeviceName = status.deviceName,
                        connectedMac = status.macAddress,
                        batteryLevel = status.batteryLevel,
                        firmwareVersion = status.firmwareVersion,
                    )
                }
            }
        }

        viewModelScope.launch {
            // An Ack counts only while a WiFi link attempt is pending; once the 4.5 second timeout
            // in configureWifi has cleared the flag, a late Ack does not register the device.
            glassesManager.events.collect { event ->
                when (event) {
                    is GlassesEvent.Error -> _uiState.update { it.copy(errorMessage = event.message) }
                    is GlassesEvent.Ack -> {
                        // WiFi link acknowledged by glasses — proceed to registration
                        if (_uiState.value.isWifiConfiguring) {
                            _uiState.update { it.copy(isWifiConfiguring = false, cameraLinkVerified = true) }
                            // Registration reads connectedMac from the state; if it is blank,
                            // registerDevice returns without changing anything.
                            registerDevice()
                        }
                    }
                    else -> {}
                }
            }
        }

        // Auto-select if only one provider
        if (glassesManager.providers.size == 1) {
            // With one provider the selection screen is skipped and the wizard opens on that
            // provider's first step.
            selectProvider(glassesManager.providers.first().providerType)
        }
    }

    fun selectProvider(type: GlassesProviderType) {
        // selectedProvider is set before the branch so the connection-state collector already sees
        // HK15 when the manager starts emitting.
        _uiState.update { it.copy(selectedProvider = type) }
        when (type) {
            GlassesProviderType.HK15 -> {
                glassesManager.setActiveProvider(type)
                // An HK15 already connected jumps straight to CONNECTED; ifBlank keeps name and
                // MAC already taken from status and uses the recovered device only to fill blanks.
                val connectedDevice = getConnectedDeviceForSetup()
                if (connectedDevice != null) {
                    _uiState.update {
                        it.copy(
                            step = SetupStep.CONNECTED,
                            isScanning = false,
                            scannedDevices = mergeConnectedDevice(it.scannedDevices),
                            connectedDeviceName = it.connectedDeviceName.ifBlank { connectedDevice.name },
                            connectedMac = it.connectedMac.ifBlank { connectedDevice.address },
                        )
                    }
                } else {
                    _uiState.update { it.copy(step = SetupStep.SCAN) }
                }
            }
            GlassesProviderType.META_RAYBAN -> {
                glassesManager.setActiveProvider(type)
                // Start device discovery
                glassesManager.getMetaProvider()?.startDiscovery()
                // Any earlier error is cleared so the Meta registration screen starts clean.
                _uiState.update { it.copy(step = SetupStep.META_REGISTRATION, errorMessage = null) }
            }
        }
    }

    /** Navigate back to SELECT_PROVIDER, clearing stuck state */
    fun backToProviderSelection() {
        // Stops scanning and cancels the Meta collector, which also drops a retry waiting in its
        // delay, because delay is cancellable.
        stopScan()
        metaRegistrationJob?.cancel()
        _uiState.update {
            it.copy(
                step = SetupStep.SELECT_PROVIDER,
                selectedProvider = null,
                isMetaRegistering = false,
                errorMessage = null,
            )
        }
    }

    fun startMetaRegistration(activity: Activity) {
        val provider = glassesManager.getMetaProvider() ?: return
        // Ignores repeat taps while a registration is running; a fresh user-started attempt gets
        // the full retry budget.
        if (_uiState.value.isMetaRegistering) return
        metaRegistrationRetryCount = 0
        launchMetaRegistration(activity, provider)
    }

    private fun launchMetaRegistration(activity: Activity, provider: MetaGlassesProvider) {
        // The waiting step is shown before the collector starts, and any earlier collector is
        // cancelled so only one reacts to registration states.
        _uiState.update { it.copy(isMetaRegistering = true, step = SetupStep.META_WAITING, errorMessage = null) }
        metaRegistrationJob?.cancel()
        // The coroutine can outlive the screen, so it keeps only a weak reference and looks the
        // Activity up again on each retry and error lookup.
        val activityRef = WeakReference(activity)
        metaRegistrationJob = viewModelScope.launch {
            provider.observeRegistrationState()?.collect { state ->
                when (state) {
                    is RegistrationState.Registered -> {
                        metaRegistrationRetryCount = 0
                        // Start device discovery
                        provider.startDiscovery()
                        _uiState.update {
                            it.copy(
                                isMetaRegistering = false,
                                step = SetupStep.COMPLETE,
                                connectedDeviceName = "Meta Ray-Ban",
                                metaRegistrationComplete = true,
                            )
                        }
                        // Cancels its own collector so later state reports cannot move the
                        // finished wizard back to a waiting or error step.
                        metaRegistrationJob?.cancel()
                    }
                    is RegistrationState.Unregistering -> {
                        // Meta SDK can get stuck in Unregistering.
                        // Auto-retry up to META_MAX_RETRIES times before giving up.
                        if (metaRegistrationRetryCount < META_MAX_RETRIES) {
                            // Example: first Unregistering makes the count 1 and retries, the
                            // second makes it 2 and retries, the third finds 2 not below 2 and
                            // shows the stuck message.
                            metaRegistrationRetryCount++
                            Log.w("GlassesSetupVM", "Meta stuck in Unregistering state, retry #$metaRegistrationRetryCount")
                            // Keep spinner visible during retry
                            _uiState.update { it.copy(isMetaRegistering = true, step = SetupStep.META_WAITING, errorMessage = null) }
                            // The pause runs inside the collector, so cancelling
                            // metaRegistrationJob during it skips the retry.
                            delay(2000) // Brief pause before retrying
                            retryMetaRegistration(provider, activityRef)
                        } else {
                            _uiState.update {
                                it.copy(
                                    isMetaRegistering = false,
                                    step = SetupStep.META_REGISTRATION,
                                    errorMessage = "Meta registration is stuck. Try: 1) Force-close the Meta AI app, 2) Toggle Bluetooth off/on, 3) Restart glasses, then try again.",
                                )
                            }
                        }
                    }
                    is RegistrationState.Unavailable -> {
                        // The Meta SDK can transiently report Unavailable with a
                        // ServiceConnection leak exception during registration.
                        // Auto-retry up to META_MAX_RETRIES times if this looks like that flaky path.
                        val detail = activityRef.get()?.let { state.error?.getLocalizedDescription(it) }
                        // The retry applies only if the Activity is still alive to read the error
                        // text and that text mentions ServiceConnection; otherwise the text, or
                        // the generic message when there is none, is shown.
                        if (
                            metaRegistrationRetryCount < META_MAX_RETRIES &&
                            detail?.contains("ServiceConnection", ignoreCase = true) == true
                        ) {
                            metaRegistrationRetryCount++
                            Log.w("GlassesSetupVM", "Meta Unavailable (ServiceConnection leak), retry #$metaRegistrationRetryCount")
                            delay(2000)
                            retryMetaRegistration(provider, activityRef)
                        } else {
                            _uiState.update {
                                it.copy(
                                    isMetaRegistering = false,
                                    step = SetupStep.META_REGISTRATION,
                                    errorMessage = detail ?: "Meta registration did not complete. Keep the glasses powered on and try again.",
                                )
                            }
                        }
                    }
                    is RegistrationState.Registering,
                    is RegistrationState.Available -> {
                        // Keeps the spinner on for these states but leaves any existing
                        // errorMessage as it is.
                        _uiState.update { it.copy(step = SetupStep.META_WAITING, isMetaRegistering = true) }
                    }
                }
            }
        }
        // Registration is started only after the collector has been launched, using the Activity
        // passed in by the caller.
        provider.startRegistration(activity)
    }

    private fun retryMetaRegistration(provider: MetaGlassesProvider, activityRef: WeakReference<Activity>) {
        // If the Activity is gone or destroyed, the wizard returns to the registration step
        // without an error so the user can start again.
        val current = activityRef.get()?.takeUnless { it.isDestroyed }
        if (current != null) {
            provider.startRegistration(current)
        } else {
            _uiState.update { it.copy(isMetaRegistering = false, step = SetupStep.META_REGISTRATION) }
        }
    }

    fun startScan() {
        _uiState.update { it.copy(errorMessage = null) }
        val connectedDevice = getConnectedDeviceForSetup()
        // An existing HK15 connection is reused instead of scanning again, with the same state
        // change as in selectProvider.
        if (connectedDevice != null) {
            _uiState.update {
                it.copy(
                    step = SetupStep.CONNECTED,
                    isScanning = false,
                    scannedDevices = mergeConnectedDevice(it.scannedDevices),
                    connectedDeviceName = it.connectedDeviceName.ifBlank { connectedDevice.name },
                    connectedMac = it.connectedMac.ifBlank { connectedDevice.address },
                )
            }
            return
        }
        // isScanning is set by the connection-state collector when the manager reports SCANNING,
        // not here.
        glassesManager.startScan()
    }

    fun stopScan() {
        // isScanning is cleared locally right away, whatever provider is selected.
        glassesManager.stopScan()
        _uiState.update { it.copy(isScanning = false) }
    }

    fun connectToDevice(address: String) {
        _uiState.update { it.copy(errorMessage = null) }
        // Progress comes back through legacyConnectionState: CONNECTING then CONNECTED, or a
        // DISCONNECTED during CONNECTING that returns to SCAN with "Connection failed".
        glassesManager.connect(address)
    }

    fun onWifiSsidChanged(ssid: String) {
        _uiState.update { it.copy(wifiSsid = ssid) }
    }

    fun onWifiPasswordChanged(password: String) {
        _uiState.update { it.copy(wifiPassword = password) }
    }

    fun configureWifi() {
        val state = _uiState.value
        // Uses the connection state mirrored by the init collector; anything but CONNECTED stops
        // here with an error.
        if (state.connectionState != GlassesConnectionState.CONNECTED) {
            _uiState.update { it.copy(errorMessage = "Glasses not connected") }
            return
        }

        _uiState.update { it.copy(isWifiConfiguring = true, errorMessage = null) }

        // Give up waiting for an acknowledgement after a timeout.
        glassesManager.primeVideoNetworkLink()
        viewModelScope.launch {
            // After 4.5 seconds, an attempt not yet acknowledged by an Ack event is marked
            // unverified; if the Ack came first, the flag is already false and this does nothing.
            delay(4_500)
            if (_uiState.value.isWifiConfiguring) {
                _uiState.update {
                    it.copy(
                        isWifiConfiguring = false,
                        cameraLinkVerified = false,
                        errorMessage =
                            "Camera link was not verified. Retry the camera link, or complete Bluetooth-only setup and use phone capture until hardware is smoke-tested.",
                    )
                }
            }
        }
    }

    fun skipWifi() {
        // Registers the device as Bluetooth-only, recording that the camera link was not verified.
        _uiState.update { it.copy(cameraLinkVerified = false, errorMessage = null) }
        registerDevice()
    }

    fun proceedToWifi() {
        _uiState.update { it.copy(step = SetupStep.WIFI_CONFIG) }
        // Moves to the WiFi step and starts the link attempt at once.
        configureWifi()
    }

    fun registerDevice() {
        // A snapshot is taken before launching, so the payload uses the values present at call
        // time.
        val state = _uiState.value
        // Needs a connected MAC; with none, it returns without setting isRegistering or any error.
        if (state.connectedMac.isBlank()) return

        _uiState.update { it.copy(isRegistering = true, errorMessage = null) }
        viewModelScope.launch {
            try {
                // Blank name falls back to "TorvanixCam", blank firmware becomes null and a
                // negative battery level is sent as null; for example, -1 becomes null while 0 is
                // sent as 0.
                val payload = GlassesDeviceDto(
                    deviceName = state.connectedDeviceName.ifBlank { "TorvanixCam" },
                    macAddress = state.connectedMac,
                    firmwareVersion = state.firmwareVersion.ifBlank { null },
                    model = "TorvanixCam",
                    batteryLevel = if (state.batteryLevel >= 0) state.batteryLevel else null,
                )
                val response = api.registerGlassesDevice(payload)
                // Only a successful response completes setup; registeredDevice takes the body as
                // returned, and other status codes show a generic message.
                if (response.isSuccessful) {
                    _uiState.update {
                        it.copy(
                            isRegistering = false,
                            step = SetupStep.COMPLETE,
                            registeredDevice = response.body(),
                        )
                    }
                } else {
                    _uiState.update { it.copy(isRegistering = false, errorMessage = "Failed to register device") }
                }
            } catch (e: Exception) {
                // Thrown errors show their own message, or "Registration failed" when there is
                // none, and always clear isRegistering.
                _uiState.update { it.copy(isRegistering = false, errorMessage = e.message ?: "Registration failed") }
            }
        }
    }

    fun clearError() {
        _uiState.update { it.copy(errorMessage = null) }
    }

    /**
     * Recover an existing HK15 connection so setup can
     * continue without forcing the user to reconnect from scratch.
     */
    private fun getConnectedDeviceForSetup(): ScannedGlasses? {
        // A connection is recovered only for the active provider when it is HK15 and its
        // connection state is CONNECTED.
        val provider = glassesManager.activeProvider.value ?: return null
        if (provider.providerType != GlassesProviderType.HK15) return null
        if (provider.connectionState.value != ConnectionState.CONNECTED) return null

        val status = provider.status.value
        // The address comes from the provider status deviceId first, then from the MAC already in
        // the UI state; with neither, nothing is recovered.
        val address = status.deviceId?.takeIf { it.isNotBlank() }
            ?: _uiState.value.connectedMac?.takeIf { it.isNotBlank() }
            ?: return null
        val name = status.deviceName.takeIf { !it.isNullOrBlank() } ?: "TorvanixCam"
        // Missing name defaults to "TorvanixCam" and missing rssi to -45.
        return ScannedGlasses(
            name = name,
            address = address,
            rssi = status.rssi ?: -45,
        )
    }

    private fun mergeConnectedDevice(devices: List<ScannedGlasses>): List<ScannedGlasses> {
        val connectedDevice = getConnectedDeviceForSetup() ?: return devices
        // The connected device goes first and distinctBy keeps the first entry for each address,
        // so a scan entry with the same address is dropped in favor of it.
        return listOf(connectedDevice).plus(devices).distinctBy { it.address }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the registration collector along with the coroutines that viewModelScope cancels
        // when the ViewModel is cleared.
        metaRegistrationJob?.cancel()
    }
}
