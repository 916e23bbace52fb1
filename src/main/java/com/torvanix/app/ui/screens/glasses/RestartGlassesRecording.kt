package com.torvanix.app.ui.screens.glasses

import android.util.Log
import com.torvanix.app.glasses.provider.GlassesProvider
import kotlinx.coroutines.delay

/**
 * Restarts recording on the glasses after they stopped on their own during an active inspection.
 * Waits a moment first so the device has finished its own stop; a failure is only logged.
 */
internal suspend fun restartGlassesRecording(provider: GlassesProvider) {
    delay(1_000L)
    try {
        provider.startRecording()
        Log.i("AIInspectionVM", "Glasses recording restarted after unsolicited stop")
    } catch (e: Exception) {
        Log.w("AIInspectionVM", "Failed to restart glasses recording", e)
    }
}
