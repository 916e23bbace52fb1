package com.torvanix.app.ui.screens.glasses

import android.graphics.Bitmap
import com.torvanix.app.glasses.provider.ConnectionState
import com.torvanix.app.glasses.provider.GlassesProviderType

/** State specific to the LiveViewScreen. */
data class LiveViewUiState(
    val inspectionId: Long? = null,
    val sessionId: Int? = null,
    val backendLinked: Boolean = false,
    val isUploading: Boolean = false,
    val connectionState: ConnectionState = ConnectionState.DISCONNECTED,
    val isRecording: Boolean = false,
    val batteryLevel: Int = -1,
    val deviceName: String = "",
    val liveTranscript: String = "",
    val photoCount: Int = 0,
    val rtspUrl: String = "",
    val isStreaming: Boolean = false,
    val liveFrame: Bitmap? = null,
    val providerType: GlassesProviderType? = null,
    val errorMessage: String? = null
)
