/*
 * A snapshot of a device's state as a provider reports it; nullable fields stay null while their
 * value is unknown, and the type defaults to HK15.
 */
package com.torvanix.app.glasses.provider

data class DeviceStatus(
    val deviceName: String = "",
    val deviceId: String = "",
    val batteryLevel: Int? = null,
    val isCharging: Boolean? = null,
    val isRecording: Boolean = false,
    val isStreaming: Boolean = false,
    val firmwareVersion: String? = null,
    val rssi: Int? = null,
    val providerType: GlassesProviderType = GlassesProviderType.HK15,
)
