package com.torvanix.app.glasses

/** Immutable snapshot of glasses status. */
data class GlassesStatus(
    val deviceName: String = "",
    val macAddress: String = "",
    val batteryLevel: Int = -1,
    val isCharging: Boolean = false,
    val isRecording: Boolean = false,
    val firmwareVersion: String = "",
    val rssi: Int = 0,
)
