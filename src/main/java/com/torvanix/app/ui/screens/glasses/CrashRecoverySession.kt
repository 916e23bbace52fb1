/*
 * Plain data holder for a glasses capture session: customer, session and inspection types, start
 * time, step, counters, device, audio and signer details, and captured media. Set, list and audio
 * fields default to empty or null.
 */
package com.torvanix.app.ui.screens.glasses

data class CrashRecoverySession(
    val sessionId: Int,
    val customerId: String?,
    val customerName: String?,
    val sessionType: String,
    val selectedInspectionTypes: Set<String> = emptySet(),
    val startTimeMs: Long,
    val step: String,
    val recordingDuration: Int,
    val photoCount: Int,
    val isOffline: Boolean,
    val deviceName: String?,
    val deviceProvider: String?,
    val audioDeviceType: String? = null,
    val audioDeviceName: String? = null,
    val techSignerName: String?,
    val customerSignerName: String?,
    val capturedMedia: List<CapturedMediaItem> = emptyList()
)
