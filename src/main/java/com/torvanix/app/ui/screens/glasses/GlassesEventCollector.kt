/*
 * Routes glasses hardware events into AIInspectionViewModel. Photo captures and real recording
 * stops go to view model handlers. Info and error text is written into UI state, and temple
 * presses take bookmark snapshots. The collector keeps no state of its own and reads the view
 * model's UI state and stop suppression deadline afresh for each event. Event types not matched
 * are ignored.
 */
package com.torvanix.app.ui.screens.glasses

import android.util.Log

import androidx.lifecycle.viewModelScope

import com.torvanix.app.glasses.GlassesEvent
import com.torvanix.app.glasses.provider.HK15GlassesProvider

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class GlassesEventCollector(
    private val viewModel: AIInspectionViewModel
) : FlowCollector<GlassesEvent> {
    override suspend fun emit(event: GlassesEvent) {
        when (event) {
            is GlassesEvent.PhotoCaptured -> {
                viewModel.onGlassesHardwarePhotoCaptured(event)
            }
            is GlassesEvent.TempleButtonPress -> {
                // A temple button press during recording captures a bookmark snapshot.
                val templeState = viewModel._uiState.value
                // A press outside the RECORDING step, or while not recording, is dropped without
                // logging.
                if (templeState.step == InspectionStep.RECORDING && templeState.isRecording) {
                    Log.i("AIInspectionVM", "Temple button → capturing bookmark snapshot")
                    viewModel.captureInstantHk15Snapshot("glasses_temple_button")
                }
            }
            is GlassesEvent.RecordingStopped -> {
                val currentState = viewModel._uiState.value
                val now = System.currentTimeMillis()

                // Stop events arriving while the app itself is stopping the provider are ignored.
                val recentlyStopped = now <= viewModel.suppressProviderStopEventsUntilMs
                // The checks run in this order: the suppression window, then pause, then active
                // recording. A stop that arrives at or before the deadline is therefore ignored
                // even when the state still shows recording.
                if (recentlyStopped) {
                    Log.i("AIInspectionVM", "Ignoring app-initiated RecordingStopped event during controlled stop")
                } else if (currentState.isPaused) {
                    Log.i("AIInspectionVM", "Ignoring RecordingStopped while inspection is paused; phone backup remains canonical")
                } else if (currentState.isRecording && currentState.step == InspectionStep.RECORDING) {
                    Log.i("AIInspectionVM", "Ignoring unsolicited RecordingStopped during active recording (temple button?)")
                    // Capture a snapshot, then try to restart glasses recording
                    // unless the session prefers phone backup media.
                    viewModel.captureInstantHk15Snapshot("glasses_unsolicited_stop_snapshot")
                    // Only providers that support audio and are not HK15 restart automatically.
                    // HK15 and providers without audio keep just the snapshot.
                    val activeProvider = viewModel.glassesManager.activeProvider.value
                    if (activeProvider?.supportsAudio == true && activeProvider !is HK15GlassesProvider &&
                        !viewModel.shouldPreferPhoneBackupMedia(currentState)
                    ) {
                        // The restart is launched in viewModelScope, so emit returns without
                        // waiting for it and the next event is not blocked.
                        viewModel.viewModelScope.launch {
                            restartGlassesRecording(activeProvider)
                        }
                    } else if (viewModel.shouldPreferPhoneBackupMedia(currentState)) {
                        Log.i("AIInspectionVM", "Skipped glasses auto-restart because the session already used pause/resume")
                    }
                } else if (!currentState.isCaptureStopped) {
                    // Use the duration reported by the glasses hardware
                    viewModel.onRecordingStopped(event.durationSeconds)
                }
            }
            is GlassesEvent.Info -> {
                // Info and Error replace only their message fields; the step and the recording
                // flags stay unchanged.
                viewModel._uiState.update { it.copy(statusMessage = event.message) }
            }
            is GlassesEvent.Error -> {
                viewModel._uiState.update { it.copy(errorMessage = event.message) }
            }
            else -> Unit
        }
    }
}
