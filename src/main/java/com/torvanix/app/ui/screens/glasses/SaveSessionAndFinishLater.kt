/*
 * Marks the remote session in_progress and resolves the inspection id from the state, the update
 * response, or a refetched session. It then saves the local session as saved_for_later with the
 * latest GPS fix and persists the review state. A resolved id is stored in UI state and its backup
 * stream is ended. Crash recovery state is then cleared, and onDone receives the id or null.
 */
package com.torvanix.app.ui.screens.glasses

import android.util.Log
import com.torvanix.app.data.remote.dto.UpdateGlassesSessionDto
import kotlinx.coroutines.flow.update

internal suspend fun AIInspectionViewModel.saveSessionAndFinishLater(
    state: AIInspectionUiState,
    sessionId: Int,
    onDone: (Long?) -> Unit
) {
    var inspId = state.inspectionId
    try {
        val response = api.updateGlassesSession(
            sessionId,
            UpdateGlassesSessionDto(
                status = "in_progress",
                durationSeconds = recordedContentDurationSeconds(state)
            )
        )
        Log.i("AIInspectionVM", "Glasses session #$sessionId saved as in_progress")
        // Only a successful response body can supply a missing id; an id already in state is kept.
        if (inspId == null && response.isSuccessful) {
            inspId = response.body()?.inspectionId?.toLong()
        }
    } catch (e: Exception) {
        Log.w("AIInspectionVM", "Failed to update session #$sessionId to in_progress", e)
    }
    // This fallback lookup also refreshes the live session state from the server copy.
    if (inspId == null) {
        try {
            val refreshed = api.getGlassesSession(sessionId)
            if (refreshed.isSuccessful) {
                val body = refreshed.body()
                if (body != null) {
                    applyLiveSessionState(body)
                    inspId = body.inspectionId?.toLong()
                }
            }
        } catch (_: Exception) {
            // Best effort. We still save the local review state below.
        }
    }
    // Runs even when both network calls failed, since their exceptions are caught above.
    inspectionSessionRepository.updateSessionStatus(
        localSessionId,
        "saved_for_later",
        gpsLat = latestLocation?.lat,
        gpsLng = latestLocation?.lng,
        gpsAccuracy = latestLocation?.accuracyM
    )
    persistReviewStateLocally()
    persistReviewStateToInspection(inspId)
    recordSessionEvent(
        "session_saved_for_later",
        mapOf("inspection_id" to inspId)
    )
    if (inspId != null) {
        _uiState.update { it.copy(inspectionId = inspId) }
        try {
            api.endInspectionBackupStream(
                inspId.toInt(),
                UpdateGlassesSessionDto(
                    status = "saved_for_later",
                    durationSeconds = recordedContentDurationSeconds(state),
                    transcriptionText = state.transcription?.takeIf { it.isNotBlank() }
                )
            )
        } catch (e: Exception) {
            Log.w("AIInspectionVM", "Failed to pause canonical inspection stream", e)
        }
    }
    // Cleared only after all persistence steps, so a crash partway through still leaves recovery
    // data.
    clearCrashRecoveryState()
    onDone(inspId)
}
