package com.torvanix.app.glasses.provider

import android.graphics.Bitmap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface GlassesProvider {
    val providerType: GlassesProviderType
    val providerName: String

    /**
     * StateFlows always hold a current value, so new collectors immediately receive the latest
     * state.
     */
    val connectionState: StateFlow<ConnectionState>
    val status: StateFlow<DeviceStatus>
    val discoveredDevices: StateFlow<List<GlassesDevice>>

    /** Most recent error message for UI banners, or null when there is none. */
    val lastError: StateFlow<String?>

    fun isAvailable(): Boolean
    fun startDiscovery()
    fun stopDiscovery()
    fun connect(deviceId: String)
    fun disconnect()

    /** Null while the provider has no stream to offer (not connected, no stream URL, no permission). */
    fun startVideoStream(): Flow<VideoFrame>?
    fun startAudioStream(): Flow<AudioChunk>?
    val supportsAudio: Boolean

    /**
     * Suspends the caller until a Bitmap is available; null when the capture failed, with the
     * reason in [lastError].
     */
    suspend fun capturePhoto(): Bitmap?

    /**
     * Checks whether the glasses camera may be used now: true when it may, false when access was
     * refused, null when it cannot be told (device unavailable or error).
     */
    suspend fun refreshCameraPermissionStatus(): Boolean?
    fun startRecording()
    fun stopRecording()
    fun getBatteryLevel(): Int?
    fun release()
}
