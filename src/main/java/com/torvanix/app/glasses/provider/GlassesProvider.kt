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

    fun isAvailable(): Boolean
    fun startDiscovery()
    fun stopDiscovery()
    fun connect(deviceId: String)
    fun disconnect()

    fun startVideoStream(): Flow<VideoFrame>
    fun startAudioStream(): Flow<AudioChunk>
    val supportsAudio: Boolean

    /**
     * Suspends the caller until a Bitmap is available.
     */
    suspend fun capturePhoto(): Bitmap
    fun startRecording()
    fun stopRecording()
    fun getBatteryLevel(): Int?
    fun release()
}
