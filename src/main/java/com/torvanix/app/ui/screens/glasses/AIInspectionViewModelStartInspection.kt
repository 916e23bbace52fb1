/*
 * Starts an inspection capture session. Meta glasses are first checked for camera permission. A
 * local inspection record is then ensured, and when online the code tries to create a server
 * inspection and a remote backup-stream session, falling back to offline capture if either fails.
 * The session id that results, remote or a negative local one, feeds the local session record, the
 * switch to RECORDING, the session_started event and the audio, video, location and transcription
 * pipelines. Shared state lives on the passed AIInspectionViewModel, while the state snapshot
 * supplies customer, type and GPS values.
 */
package com.torvanix.app.ui.screens.glasses

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.torvanix.app.data.remote.dto.CreateGlassesSessionDto
import com.torvanix.app.data.remote.dto.GlassesSessionDto
import com.torvanix.app.data.remote.dto.InspectionDto
import com.torvanix.app.glasses.provider.GlassesProvider
import com.torvanix.app.glasses.provider.HK15GlassesProvider
import com.torvanix.app.glasses.provider.MetaGlassesProvider
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private const val TAG = "AIInspectionVM"

/**
 * The state argument is a snapshot taken when the object is built, whereas the online flag and
 * transcription decision below read the view model's live _uiState.
 */
internal class AIInspectionViewModelStartInspection(
    private val activeProvider: GlassesProvider?,
    private val viewModel: AIInspectionViewModel,
    private val state: AIInspectionUiState,
    private val isMetaMode: Boolean
) {

    suspend fun run() {
        try {
            // ── Pre-start permission check ───────────────────────────────────────────
            // If Meta, first check permissions silently.
            if (activeProvider is MetaGlassesProvider) {
                val permitted = activeProvider.refreshCameraPermissionStatus()
                // A false result queues a permission request tagged START_INSPECTION; any other
                // non-true result shows lastError or the fallback text. Both return before any
                // network or recording work, and the finally block still clears
                // inspectionStarting.
                if (permitted == false) {
                    viewModel.queueMetaPermissionAction(MetaPermissionAction.START_INSPECTION)
                    return
                }
                if (permitted != true) {
                    viewModel._uiState.update {
                        it.copy(
                            errorMessage = activeProvider.lastError.value
                                ?: "Meta glasses are not connected in the Meta AI app. Power them on and reconnect."
                        )
                    }
                    return
                }
            }

            // The unbind happens before networkMonitor.refresh, so the isOnline value read below
            // is taken after it.
            viewModel.glassesManager.unbindVideoNetwork()
            viewModel.networkMonitor.refresh()
            // When this yields null, localId stays null and the server id is never written back to
            // a local entity.
            val localInspection = viewModel.ensureLocalInspectionRecord(requirePresence = true)
            val localId = localInspection?.localId
            var apiSession: GlassesSessionDto? = null
            // A server id already in the snapshot skips inspection creation; the Long is narrowed
            // to Int for the API.
            var inspectionIdForSession: Int? = state.inspectionId?.toInt()

            if (viewModel._uiState.value.isOnline) {
                try {
                    if (inspectionIdForSession == null) {
                        // The type falls back from selectedInspectionType to sessionType, and to
                        // "general" when that is blank; e.g. null and "" give "general".
                        val createInspectionResp = viewModel.api.createInspection(
                            InspectionDto(
                                customerId = state.selectedCustomer?.id,
                                inspectionType = state.selectedInspectionType ?: state.sessionType.ifBlank { "general" },
                                status = "in_progress",
                                gpsLat = state.gpsLat,
                                gpsLng = state.gpsLng,
                                gpsAccuracy = state.gpsAccuracyM
                            )
                        )
                        if (createInspectionResp.isSuccessful) {
                            // A successful response with a null body leaves the id null, which
                            // takes the offline branch below.
                            inspectionIdForSession = createInspectionResp.body()?.id
                            if (localId != null) {
                                viewModel.inspectionRepository.getInspectionById(localId)?.let { entity ->
                                    viewModel.inspectionRepository.updateInspection(
                                        entity.copy(
                                            serverId = inspectionIdForSession
                                        )
                                    )
                                }
                            }
                        }
                    }

                    // Called even when no server id exists, in which case it receives null.
                    viewModel.rememberWorkflowForInspection(inspectionIdForSession?.toLong())

                    if (inspectionIdForSession == null) {
                        Log.w(TAG, "Remote inspection was not created; continuing in offline mode")
                    } else {
                        // The same server id is sent as the path id and inside the session body.
                        val apiResp =
                            viewModel.api.startInspectionBackupStream(
                                id = inspectionIdForSession,
                                session = CreateGlassesSessionDto(
                                    inspectionId = inspectionIdForSession,
                                    customerId = state.selectedCustomer?.id,
                                    sessionType = state.sessionType
                                )
                            )
                        if (apiResp.isSuccessful) {
                            apiSession = apiResp.body()
                        } else {
                            Log.w(
                                TAG,
                                "Failed to create remote session (${apiResp.code()}); continuing in offline mode"
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Any exception here leaves apiSession null, though inspectionIdForSession may
                    // already hold a newly created server id that is still stored in the UI state.
                    Log.w(TAG, "Error creating remote session; continuing in offline mode", e)
                }
            }

            // With no remote session, the id is the negated remainder of the clock by
            // Int.MAX_VALUE; e.g. a remainder of 123456 gives -123456.
            val sessionIdForPipeline = apiSession?.id ?: run {
                // Use a unique-enough negative local ID to avoid ID=0, kept within Int range.
                (-(System.currentTimeMillis() % Int.MAX_VALUE)).toInt()
            }

            // remoteSessionId is null in offline capture, so the local record is then linked only
            // to the local inspection.
            viewModel.localSessionId = viewModel.inspectionSessionRepository.createGlassesSession(
                localInspectionId = localId,
                customerId = state.selectedCustomer?.id,
                customerName = state.selectedCustomer?.businessName ?: state.selectedCustomer?.companyName,
                inspectionTypes = state.selectedInspectionTypes,
                primaryDevice = viewModel.currentPrimaryDevice(),
                remoteSessionId = apiSession?.id
            )
            // These resets drop per-session leftovers (audio chunk state, a pending mic pause job,
            // the backup video key and any stop-event suppression window) before new capture
            // begins.
            viewModel.resetLiveAudioChunkState()
            viewModel.phoneMicPauseJob?.cancel()
            viewModel.phoneMicPauseJob = null
            viewModel.phoneBackupVideoS3Key = null
            viewModel.suppressProviderStopEventsUntilMs = 0L

            // ── Update UI to recording state ────────────────────────────
            viewModel._uiState.update {
                // Counters restart at zero; localInspectionId and inspectionId keep their earlier
                // values when no new ones were produced, and errorMessage doubles as the
                // offline-mode notice.
                it.copy(
                    audioUploadUrl = apiSession?.uploadUrls?.audio?.url,
                    audioS3Key = apiSession?.uploadUrls?.audio?.s3Key,
                    step = InspectionStep.RECORDING,
                    sessionId = sessionIdForPipeline,
                    isRecording = true,
                    isPaused = false,
                    recordingDuration = 0,
                    photoCount = 0,
                    findingCount = 0,
                    localInspectionId = localId ?: it.localInspectionId,
                    inspectionId = inspectionIdForSession?.toLong() ?: it.inspectionId,
                    isOfflineCapture = apiSession == null,
                    captureMode = null,
                    errorMessage = if (apiSession == null) "Offline capture mode enabled." else null
                )
            }
            viewModel.saveSessionState()
            // Inspection types are sorted so the event payload lists them in a stable order.
            viewModel.recordSessionEvent(
                type = "session_started",
                payload = mapOf(
                    "remote_session_id" to apiSession?.id,
                    "device" to viewModel.currentPrimaryDevice(),
                    "inspection_types" to state.selectedInspectionTypes.sorted(),
                    "offline_capture" to (apiSession == null),
                    "customer_notified" to true
                )
            )
            viewModel.refreshInspectionEquipmentContext()
            viewModel.refreshInspectionMiloActions()

            // ── Start audio ─────────────────────────────────────────────
            if (activeProvider != null && activeProvider.supportsAudio) {
                // The collector is keyed by the session id as a string. HK15 skips startRecording
                // and keeps its preview via RTSP instead, while every branch also records the
                // phone microphone.
                viewModel.glassesManager.initAudioCollector().startCollecting(sessionIdForPipeline.toString())
                if (activeProvider is HK15GlassesProvider) {
                    Log.i(TAG, "HK15 inspection capture using preview/audio mode without local recording trigger")
                } else {
                    activeProvider.startRecording()
                }
                viewModel.startPhoneMicRecording(sessionIdForPipeline)
                // Keep the HK15 visual preview alive during an inspection.
                if (activeProvider is HK15GlassesProvider) {
                    viewModel.glassesManager.startRtspStream()
                }
            } else {
                Log.i(TAG, "Using phone microphone audio capture for session=$sessionIdForPipeline")
                viewModel.startPhoneMicRecording(sessionIdForPipeline)
            }
            // Video capture receives the provider and Meta flag so it can choose its source; phone
            // backup video is started separately just after.
            viewModel.startLiveVideoCapture(sessionIdForPipeline, isMetaMode, activeProvider)
            viewModel.startLocationTrackingIfPermitted()

            // ── Start BACKUP video recording on phone ───────────────────
            viewModel.startPhoneVideoRecording(sessionIdForPipeline)

            viewModel.transcriptionPaused = false
            // The decision reads the live state, which already holds the RECORDING update. Any
            // earlier transcription is stopped before a new one is launched, and the launch runs
            // in viewModelScope so run does not wait for it.
            viewModel.liveTranscriptionEnabled = viewModel.shouldEnableLiveTranscription(viewModel._uiState.value)
            viewModel.stopLiveTranscription()
            if (viewModel.liveTranscriptionEnabled) {
                viewModel.viewModelScope.launch {
                    viewModel.startLiveTranscription()
                }
            }

            // Audio focus is released just before the timer starts, once every capture pipeline
            // has been started.
            viewModel.releaseAudioFocus()
            viewModel.startTimer()
        } finally {
            // Cleared on all exit paths, including the permission early-returns.
            viewModel.inspectionStarting = false
        }
    }
}
