/*
 * Holds the values the glasses setup screen shows as one immutable snapshot: the current step,
 * provider choice, scan results, connection details, Wi-Fi entry, camera and registration flags,
 * and any error message.
 */
package com.torvanix.app.ui.screens.glasses

import com.torvanix.app.data.remote.dto.GlassesDeviceDto
import com.torvanix.app.glasses.GlassesConnectionState
import com.torvanix.app.glasses.ScannedGlasses
import com.torvanix.app.glasses.provider.GlassesProviderType

/**
 * The defaults describe a fresh start: provider selection, nothing scanned, disconnected and no
 * error. As a data class, each change is a copy() that sets only the fields it alters.
 */
data class GlassesSetupUiState(
    val step: SetupStep = SetupStep.SELECT_PROVIDER,
    val availableProviders: List<GlassesProviderType> = emptyList(),
    val selectedProvider: GlassesProviderType? = null,
    val isScanning: Boolean = false,
    val scannedDevices: List<ScannedGlasses> = emptyList(),
    val connectionState: GlassesConnectionState = GlassesConnectionState.DISCONNECTED,
    val connectedDeviceName: String = "",
    val connectedMac: String = "",
    val batteryLevel: Int = -1,
    val firmwareVersion: String = "",
    val wifiSsid: String = "",
    val wifiPassword: String = "",
    val isWifiConfiguring: Boolean = false,
    val cameraLinkVerified: Boolean = false,
    val registeredDevice: GlassesDeviceDto? = null,
    val isMetaRegistering: Boolean = false,
    val metaRegistrationComplete: Boolean = false,
    val errorMessage: String? = null,
    val isRegistering: Boolean = false
)
