/*
 * Finishes a glasses inspection session by finding an inspection id and, when one is found,
 * completing the canonical inspection on the backend before any local records are written. The id
 * comes from the state, then the process response, then the completion response, then a fresh
 * fetch of the session, with each later source used only while the id is still null. Failures in
 * the backend steps before canonical completion are logged and the flow goes on. A blocked or
 * failed canonical completion moves _uiState back to the PROCESSING step and returns early.
 * Otherwise local completion, review state, the local session status, an event and crash recovery
 * cleanup run in order, and onDone receives the id, which may be null.
 */
package com.torvanix.app.ui.screens.glasses

import android.util.Log
import com.torvanix.app.data.remote.dto.UpdateGlassesSessionDto
import kotlinx.coroutines.flow.update

internal suspend fun AIInspectionViewModel.completeInspectionSession(
    state: AIInspectionUiState,
    sessionId: Int,
    onDone: (Long?) -> Unit,
) {
    // Declared as var so later steps can fill it in; an id already present in the state is never
    // replaced.
    var inspectionId = state.inspectionId

    // Step 1: Process the session on the backend before marking it as completed.
    try {
        Log.i("AIInspectionVM", "Processing glasses session #$sessionId before completion...")
        val processResponse = api.processGlassesSession(sessionId)
        if (processResponse.isSuccessful) {
            val processResult = processResponse.body()
            // Takes the processed session's id only when the state had none; a null body leaves it
            // null.
            if (inspectionId == null) {
                inspectionId = processResult?.inspectionId
            }
            Log.i("AIInspectionVM", "Glasses session #$sessionId processed successfully (inspection=$inspectionId)")
        } else {
            Log.w("AIInspectionVM", "Glasses session #$sessionId processing returned ${processResponse.code()}")
        }
    } catch (exc: Exception) {
        // Non-fatal: the session is still marked as completed below
        Log.w("AIInspectionVM", "Failed to process glasses session #$sessionId (non-fatal)", exc)
    }

    // Step 2: Mark session as completed
    try {
        val completeResponse = api.updateGlassesSession(
            id = sessionId,
            update = UpdateGlassesSessionDto(
                status = "completed",
                durationSeconds = recordedContentDurationSeconds(state),
            ),
        )
        Log.i("AIInspectionVM", "Glasses session #$sessionId marked as completed")
        // Fall back to the inspection id from the completion response
        if (inspectionId == null && completeResponse.isSuccessful) {
            val completedSession = completeResponse.body()
            if (completedSession?.inspectionId != null) {
                inspectionId = completedSession.inspectionId.toLong()
            }
        }
    } catch (exc: Exception) {
        Log.w("AIInspectionVM", "Failed to update session #$sessionId to completed", exc)
    }

    // Canonical completion: once an inspection id is known, finalize the live stream
    // and only persist local success once the canonical completion succeeds.
    if (inspectionId == null) {
        try {
            // Third fallback; it also applies the fetched session to the live UI state, even when
            // that session still has no inspection id.
            val refreshedSession = api.getGlassesSession(sessionId)
            if (refreshedSession.isSuccessful) {
                refreshedSession.body()?.let { session ->
                    applyLiveSessionState(session)
                    inspectionId = session.inspectionId?.toLong()
                }
            }
        } catch (_: Exception) {
            // Non-fatal; without an inspection id only the local sync runs.
        }
    }

    inspectionId?.let { resolvedInspectionId ->
        _uiState.update { it.copy(inspectionId = resolvedInspectionId) }
        try {
            // Failure to finalize the stream is only logged; the blocking check and completion
            // below still run.
            api.endInspectionBackupStream(
                id = resolvedInspectionId.toInt(),
                update = UpdateGlassesSessionDto(
                    status = "completed",
                    durationSeconds = recordedContentDurationSeconds(state),
                    transcriptionText = state.transcription?.takeIf { it.isNotBlank() },
                ),
            )
        } catch (exc: Exception) {
            Log.w("AIInspectionVM", "Failed to finalize canonical inspection stream", exc)
        }
        refreshInspectionEquipmentContext()
        refreshInspectionMiloActions()
        // Read from _uiState after the two refresh calls, not from the state argument passed in.
        val blockingState = _uiState.value.reviewBlockingState
        if (!blockingState.canFinalize) {
            _uiState.update {
                it.copy(
                    step = InspectionStep.PROCESSING,
                    isCompleting = false,
                    statusMessage =
                        "Checklist remaining: ${blockingState.pendingChecklistItems} | Milo review: ${blockingState.pendingMiloActions}",
                    errorMessage =
                        "Resolve the remaining equipment checklist items and Milo review actions before completing the inspection.",
                )
            }
            // Returns without local sync or onDone, so the caller's callback does not run while
            // review items remain.
            return
        }
        // Review state is written to the inspection before the backend is asked to complete it.
        persistReviewStateToInspection(resolvedInspectionId)
        try {
            val completion = api.completeCanonicalInspection(
                resolvedInspectionId.toInt(),
                mapOf("overallNotes" to state.userNotes.takeIf { it.isNotBlank() }),
            )
            if (!completion.isSuccessful) {
                // A 409 is treated as a review that is still blocked. Counts come from the error
                // body where present, and each missing key falls back to the refreshed UI state.
                // For example, a body of {"pending_checklist_items": 2.0} with no Milo key shows
                // checklist 2 and the Milo count from reviewBlockingState.
                if (completion.code() == 409) {
                    refreshInspectionEquipmentContext()
                    refreshInspectionMiloActions()
                    val blocked = runCatching {
                        // runCatching turns an empty or malformed error body into an empty map
                        // instead of an exception.
                        gson.fromJson(completion.errorBody()?.string(), Map::class.java) as? Map<String, Any?>
                    }.getOrNull().orEmpty()
                    // The check is against Number because Gson reads JSON numbers into an untyped
                    // Map as Double, so 2.0 becomes 2.
                    val pendingChecklist = (blocked["pending_checklist_items"] as? Number)?.toInt()
                        ?: _uiState.value.reviewBlockingState.pendingChecklistItems
                    val pendingMilo = (blocked["pending_milo_review_items"] as? Number)?.toInt()
                        ?: _uiState.value.reviewBlockingState.pendingMiloActions
                    _uiState.update {
                        it.copy(
                            step = InspectionStep.PROCESSING,
                            isCompleting = false,
                            statusMessage = "Checklist remaining: $pendingChecklist | Milo review: $pendingMilo",
                            errorMessage = "Inspection review is incomplete.",
                        )
                    }
                    return
                }
                // Any other non-success code gets a generic error and also skips every local write
                // below.
                _uiState.update {
                    it.copy(
                        step = InspectionStep.PROCESSING,
                        isCompleting = false,
                        errorMessage = "Failed to complete the canonical inspection record.",
                    )
                }
                return
            }
        } catch (exc: Exception) {
            Log.w("AIInspectionVM", "Failed to complete canonical inspection #$resolvedInspectionId", exc)
            _uiState.update {
                it.copy(
                    step = InspectionStep.PROCESSING,
                    isCompleting = false,
                    errorMessage = "Failed to complete the canonical inspection record.",
                )
            }
            return
        }
    }

    // Reached after a successful canonical completion or when no id could be found, in which case
    // null is passed through here, to the event and to onDone.
    syncLocalInspectionCompletion(inspectionId)
    persistReviewStateLocally()

    // Update local DB status (include GPS if available)
    inspectionSessionRepository.updateSessionStatus(
        sessionLocalId = localSessionId,
        status = "completed",
        endedAt = System.currentTimeMillis(),
        gpsLat = latestLocation?.lat,
        gpsLng = latestLocation?.lng,
        gpsAccuracy = latestLocation?.accuracyM,
    )

    // The event map may carry a null inspection_id.
    recordSessionEvent(
        "session_completed",
        mapOf("inspection_id" to inspectionId),
    )

    // Cleared only at the end, so every early return above leaves crash recovery state in place.
    clearCrashRecoveryState()

    // Pass the inspection id back to the caller
    onDone(inspectionId)
}
