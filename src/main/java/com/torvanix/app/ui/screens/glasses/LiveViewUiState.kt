package com.torvanix.app.ui.screens.glasses

import android.graphics.Bitmap
import com.torvanix.app.glasses.provider.ConnectionState
import com.torvanix.app.glasses.provider.GlassesProviderType

/** State specific to the LiveViewScreen. */
data class LiveViewUiState(
    val inspectionId: Long? = null,
    val sessionId: Int? = null,
    val backendLinked: Boolean = false,
    val uploadingPhoto: Boolean = false,
    val connectionState: ConnectionState = ConnectionState.DISCONNECTED,
    val isRecording: Boolean = false,
    val batteryLevel: Int = -1,
    val deviceName: String = "",
    val liveTranscript: String = "",
    val photoCount: Int = 0,
    val rtspUrl: String = "",
    val isStreamActive: Boolean = false,
    val currentFrame: Bitmap? = null,
    val activeProviderType: GlassesProviderType? = null,
    val error: String? = null
)
