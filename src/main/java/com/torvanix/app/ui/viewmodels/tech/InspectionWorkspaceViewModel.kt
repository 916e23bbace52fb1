/*
 * Holds the inspection workspace screen state in one StateFlow and keeps it in step with the
 * server through use cases. bind stores an inspection id and calls refreshAll, which loads the
 * route graph, flattens its assets, picks the selected asset and then loads that asset's
 * workspace, the evidence rail and the completion review. Recording, note, asset-action and
 * signature calls set mutating, call a use case and either clear it with a toast or store a
 * readable error. After a successful answer, note or asset action, afterActionSuccess runs
 * refreshAll again. Completion, photo upload and follow-up or capture-mode setters handle their
 * own state fields.
 */
package com.torvanix.app.ui.viewmodels.tech

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvanix.app.data.model.AssetActionRequest
import com.torvanix.app.data.model.CompleteInspectionRequest
import com.torvanix.app.data.model.FollowUpStatus
import com.torvanix.app.data.model.InspectionItemRequest
import com.torvanix.app.data.model.RouteAssetDto
import com.torvanix.app.data.model.RouteGraphResponse
import com.torvanix.app.domain.usecase.CompleteInspectionUseCase
import com.torvanix.app.domain.usecase.LoadCompletionReviewUseCase
import com.torvanix.app.domain.usecase.LoadEvidenceRailUseCase
import com.torvanix.app.domain.usecase.LoadRouteGraphUseCase
import com.torvanix.app.domain.usecase.LoadWorkspaceAssetUseCase
import com.torvanix.app.domain.usecase.PostAssetActionUseCase
import com.torvanix.app.domain.usecase.RecordDeficiencyUseCase
import com.torvanix.app.domain.usecase.RecordNoteUseCase
import com.torvanix.app.domain.usecase.RecordPassFailUseCase
import com.torvanix.app.domain.usecase.SubmitInspectionSignatureUseCase
import com.torvanix.app.domain.usecase.UpdatePerformSessionUseCase
import com.torvanix.app.domain.usecase.UploadInspectionPhotoUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject

/**
 * Drives the inspection workspace: route graph, selected asset, evidence
 * rail and completion review.
 *
 * Every successful recording action re-fetches the [RouteGraphResponse];
 * the server is the source of truth.
 */
@HiltViewModel
class InspectionWorkspaceViewModel @Inject constructor(
    private val loadRouteGraph: LoadRouteGraphUseCase,
    private val loadWorkspaceAsset: LoadWorkspaceAssetUseCase,
    private val loadEvidence: LoadEvidenceRailUseCase,
    private val loadCompletionReview: LoadCompletionReviewUseCase,
    private val recordPassFail: RecordPassFailUseCase,
    private val recordNote: RecordNoteUseCase,
    private val recordDeficiency: RecordDeficiencyUseCase,
    private val postAssetAction: PostAssetActionUseCase,
    private val updatePerformSession: UpdatePerformSessionUseCase,
    private val completeInspection: CompleteInspectionUseCase,
    private val uploadInspectionPhoto: UploadInspectionPhotoUseCase,
    private val submitInspectionSignature: SubmitInspectionSignatureUseCase,
) : ViewModel() {
    /**
     * Each change goes through update with copy, so concurrent coroutines never overwrite each
     * other's fields with a stale snapshot.
     */
    private val _state = MutableStateFlow(InspectionWorkspaceUiState())
    val state: StateFlow<InspectionWorkspaceUiState> = _state.asStateFlow()

    /**
     * An id of zero or below never reaches the server; it only sets an error.
     */
    fun bind(inspectionId: Long) {
        if (inspectionId <= 0L) {
            _state.update { it.copy(error = "Invalid inspection id") }
            return
        }
        // Binding the same id again skips the reload once assets are present. If the earlier load
        // failed, flatAssets is still empty and the reload runs again.
        if (_state.value.inspectionId == inspectionId && _state.value.flatAssets.isNotEmpty()) {
            return
        }
        _state.update { it.copy(inspectionId = inspectionId) }
        refreshAll()
    }

    fun refreshAll() {
        val id = _state.value.inspectionId
        // Does nothing until bind has stored a positive id, so the refresh after an action is safe
        // to call blindly.
        if (id <= 0L) return
        // The error is cleared up front, so a stale message does not outlive a new load attempt.
        _state.update { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            // Selection comes from the server session when that id is in the flat list, otherwise
            // from the first asset. For example, session 9 with assets [3, 7] selects 3, and an
            // empty list selects null. A sort mode that matches no serverId falls back to
            // CONFIGURED.
            val outcome = loadRouteGraph(id)
            outcome.fold(
                onSuccess = { graph ->
                    val flat = flattenAssets(graph)
                    val session = graph.session?.selectedAssetId
                    val current = flat.firstOrNull { it.id == session } ?: flat.firstOrNull()
                    val routeSortMode = graph.session?.routeSortMode ?: ""
                    val sortMode = RouteSortMode.values().firstOrNull { it.serverId == routeSortMode }
                        ?: RouteSortMode.CONFIGURED
                    _state.update {
                        // selectedAsset is replaced with the freshly loaded object, so it never
                        // holds a DTO from an older graph.
                        it.copy(
                            isLoading = false,
                            header = graph.inspection,
                            systems = graph.systems,
                            standaloneAssets = graph.standaloneAssets,
                            flatAssets = flat,
                            selectedAsset = current,
                            sortMode = sortMode,
                            error = null,
                        )
                    }
                    current?.let { loadAssetAndEvidence(it.id) }
                    loadReview()
                },
                onFailure = { e ->
                    _state.update { it.copy(isLoading = false, error = e.humanMessage()) }
                },
            )
        }
    }

    /**
     * Ids not in the loaded list are ignored, and so is reselecting the current asset. The
     * selection changes locally before the server hears of it; a failed session update sets an
     * error but keeps the new selection.
     */
    fun selectAsset(assetId: Long) {
        val current = _state.value.flatAssets.firstOrNull { it.id == assetId } ?: return
        if (_state.value.selectedAsset?.id == assetId) return
        _state.update { it.copy(selectedAsset = current) }
        loadAssetAndEvidence(assetId)
        val id = _state.value.inspectionId
        viewModelScope.launch {
            // The current sort mode is sent along, because the session update carries both the
            // asset and the sort mode.
            updatePerformSession(id, assetId, _state.value.sortMode.serverId)
                .onFailure { e -> _state.update { it.copy(error = e.humanMessage()) } }
        }
    }

    /**
     * The mode is applied locally at once. The session update's result is not inspected, so a
     * server failure here leaves no error in state.
     */
    fun setSortMode(mode: RouteSortMode) {
        if (_state.value.sortMode == mode) return
        _state.update { it.copy(sortMode = mode) }
        val id = _state.value.inspectionId
        viewModelScope.launch {
            updatePerformSession(id, _state.value.selectedAsset?.id, mode.serverId)
        }
    }

    /**
     * The workspace and evidence loads run one after the other in a single coroutine. The evidence
     * request still runs when the workspace load fails.
     */
    private fun loadAssetAndEvidence(assetId: Long) {
        val id = _state.value.inspectionId
        viewModelScope.launch {
            loadWorkspaceAsset(id, assetId).fold(
                // A reply for an asset no longer selected is dropped, so answers go to the asset on screen.
                onSuccess = { ws -> _state.update { if (it.selectedAsset?.id == assetId) it.copy(workspace = ws) else it } },
                onFailure = { e -> _state.update { it.copy(error = e.humanMessage()) } },
            )
            // Evidence is requested by inspection id only. Its reply is not checked against the
            // selected asset, and a failure keeps the previous evidence.
            loadEvidence(id).fold(
                onSuccess = { resp -> _state.update { it.copy(evidence = resp.evidence) } },
                onFailure = {},
            )
        }
    }

    /**
     * A failed review load is ignored and leaves the previous completionReview in place.
     */
    fun loadReview() {
        val id = _state.value.inspectionId
        if (id <= 0L) return
        viewModelScope.launch {
            loadCompletionReview(id).fold(
                onSuccess = { _state.update { s -> s.copy(completionReview = it) } },
                onFailure = {},
            )
        }
    }

    fun recordPass(checklistItemId: Long?, notes: String?, measurement: String? = null, unit: String? = null) {
        recordAnswer("pass", checklistItemId, notes, measurement, unit)
    }

    /**
     * Unlike recordAnswer, this can make two server calls: the fail answer, then a deficiency. A
     * null severity is also sent as "major".
     */
    fun recordFail(checklistItemId: Long?, notes: String?, deficiencyTitle: String?, deficiencySeverity: String? = "major", codeReference: String? = null) {
        val asset = _state.value.selectedAsset ?: return
        val assetId = asset.id
        val inspectionId = _state.value.inspectionId
        _state.update { it.copy(mutating = true) }
        viewModelScope.launch {
            val answer = recordPassFail(
                inspectionId = inspectionId,
                request = InspectionItemRequest(
                    assetId = assetId,
                    checklistItemId = checklistItemId,
                    result = "fail",
                    notes = notes,
                ),
            )
            // Also record a deficiency when a title or notes were given.
            val title = deficiencyTitle?.takeIf { it.isNotBlank() } ?: notes?.takeIf { it.isNotBlank() }
            // The deficiency title falls back to the notes, and nothing is recorded when both are
            // blank. It is recorded only once the answer succeeds, before the refresh in
            // afterActionSuccess.
            answer.fold(
                onSuccess = {
                    val deficiencyError = if (!title.isNullOrBlank()) {
                        // If the deficiency call fails, the fail answer is already stored, but the
                        // flow takes the failure path, so no refresh runs.
                        recordDeficiency(inspectionId, assetId, title, notes, deficiencySeverity ?: "major", codeReference).exceptionOrNull()
                    } else null
                    if (deficiencyError != null) afterActionFailure(deficiencyError) else afterActionSuccess("Fail recorded")
                },
                onFailure = { e -> afterActionFailure(e) },
            )
        }
    }

    /**
     * Sends the literal result "n/a", which recordAnswer also uses to pick the "N/A recorded"
     * toast.
     */
    fun recordNa(checklistItemId: Long?, notes: String?) {
        recordAnswer("n/a", checklistItemId, notes, null, null)
    }

    /**
     * A measurement is stored as a pass carrying a value and unit. It takes the same path as
     * recordPass with a measurement.
     */
    fun recordMeasurement(checklistItemId: Long?, value: String, unit: String?, notes: String?) {
        recordAnswer("pass", checklistItemId, notes, value, unit)
    }

    /**
     * Without a selected asset, the call returns before mutating is set, so the UI shows no busy
     * state.
     */
    private fun recordAnswer(result: String, checklistItemId: Long?, notes: String?, measurement: String?, unit: String?) {
        val asset = _state.value.selectedAsset ?: return
        val assetId = asset.id
        val inspectionId = _state.value.inspectionId
        _state.update { it.copy(mutating = true) }
        viewModelScope.launch {
            recordPassFail(
                inspectionId = inspectionId,
                request = InspectionItemRequest(
                    assetId = assetId,
                    checklistItemId = checklistItemId,
                    result = result,
                    notes = notes,
                    measurement = measurement,
                    measurementUnit = unit,
                ),
            ).fold(
                onSuccess = { afterActionSuccess(when (result) { "pass" -> "Pass recorded"; "fail" -> "Fail recorded"; "n/a" -> "N/A recorded"; else -> "Recorded" }) },
                onFailure = { e -> afterActionFailure(e) },
            )
        }
    }

    /**
     * Blank text is dropped with no state change. A null asset id is still sent, so a note can be
     * saved when no asset is selected.
     */
    fun addNote(text: String, lat: Double? = null, lng: Double? = null) {
        if (text.isBlank()) return
        val asset = _state.value.selectedAsset
        val assetId = asset?.id
        val inspectionId = _state.value.inspectionId
        _state.update { it.copy(mutating = true) }
        viewModelScope.launch {
            recordNote(inspectionId, assetId, text, lat, lng).fold(
                onSuccess = { afterActionSuccess("Note saved") },
                onFailure = { e -> afterActionFailure(e) },
            )
        }
    }

    /**
     * Needs no selected asset; the request itself carries any asset id. Success triggers a full
     * refresh.
     */
    fun postAssetAction(request: AssetActionRequest) {
        val inspectionId = _state.value.inspectionId
        _state.update { it.copy(mutating = true) }
        viewModelScope.launch {
            postAssetAction(inspectionId, request).fold(
                onSuccess = { afterActionSuccess("Asset updated") },
                onFailure = { e -> afterActionFailure(e) },
            )
        }
    }

    /**
     * Does nothing without a selection. Otherwise it posts the "mark_not_found" action with the
     * optional reason.
     */
    fun markSelectedNotFound(reason: String?) {
        val asset = _state.value.selectedAsset ?: return
        val assetId = asset.id
        postAssetAction(
            AssetActionRequest(
                action = "mark_not_found",
                assetId = assetId,
                reason = reason,
            ),
        )
    }

    /**
     * Same as markSelectedNotFound but with the "mark_inaccessible" action.
     */
    fun markSelectedInaccessible(reason: String?) {
        val asset = _state.value.selectedAsset ?: return
        val assetId = asset.id
        postAssetAction(
            AssetActionRequest(
                action = "mark_inaccessible",
                assetId = assetId,
                reason = reason,
            ),
        )
    }

    /** Uploads a captured photo for the selected asset and deletes the local file afterwards. */
    fun uploadCapturedPhoto(file: File, contentType: String = "image/jpeg") {
        // Checks run in order: inspection id, then selected asset, then file content. The first
        // two failures delete the file before returning.
        val inspectionId = _state.value.inspectionId
        val asset = _state.value.selectedAsset
        val assetId = asset?.id
        if (inspectionId <= 0L) {
            _state.update { it.copy(error = "No active inspection — photo not uploaded.") }
            file.delete()
            return
        }
        if (assetId == null) {
            _state.update { it.copy(error = "Select an asset before capturing a photo.") }
            file.delete()
            return
        }
        // A missing or zero-length file sets the retry message and returns without deleting the
        // file.
        if (!file.exists() || file.length() == 0L) {
            _state.update { it.copy(error = "Captured photo was empty — try again.") }
            return
        }
        // Clears any old error and shows a progress toast while uploadingPhoto is true.
        _state.update { it.copy(error = null, toast = "Uploading photo…", uploadingPhoto = true) }
        viewModelScope.launch {
            uploadInspectionPhoto(inspectionId, assetId, file, contentType).fold(
                onSuccess = { finalize ->
                    if (finalize.success) {
                        // The upload call can succeed while the server still reports
                        // finalize.success false. That case takes the else branch and shows the
                        // server's error or a default.
                        _state.update { it.copy(uploadingPhoto = false, toast = "Photo uploaded") }
                        // Reloads only the evidence and review, not the whole route graph.
                        onPhotoCaptured()
                    } else {
                        _state.update { it.copy(uploadingPhoto = false, error = finalize.error ?: "Photo finalize failed.") }
                    }
                    runCatching { file.delete() }
                },
                onFailure = { e ->
                    _state.update { it.copy(uploadingPhoto = false, error = "Photo upload failed: ${e.humanMessage()}") }
                    runCatching { file.delete() }
                },
            )
        }
    }

    /**
     * After a successful photo upload, refresh the evidence rail for the
     * current asset so the new thumbnail appears, and reload the review.
     */
    fun onPhotoCaptured() {
        // With no selected asset, only the review reloads.
        val asset = _state.value.selectedAsset?.id
        if (asset != null) {
            loadAssetAndEvidence(asset)
        }
        loadReview()
    }

    /**
     * The follow-up status and reason stay in state until completeInspection reads them.
     */
    fun setFollowUpStatus(status: FollowUpStatus?) {
        _state.update { it.copy(selectedFollowUpStatus = status) }
    }

    fun setFollowUpReason(reason: String) {
        _state.update { it.copy(followUpReason = reason) }
    }

    /**
     * The glasses pane is shown exactly when the mode is GLASSES.
     */
    fun setCaptureMode(mode: WorkspaceCaptureMode) {
        _state.update {
            it.copy(captureMode = mode, showGlassesPane = mode == WorkspaceCaptureMode.GLASSES)
        }
    }

    fun dismissGlassesPane() {
        // Closing the pane also resets the mode to PHONE, so mode and pane stay consistent.
        _state.update { it.copy(showGlassesPane = false, captureMode = WorkspaceCaptureMode.PHONE) }
    }

    fun completeInspection(signerName: String?, signerRole: String?, signaturePng: String?) {
        val inspectionId = _state.value.inspectionId
        val followUpStatus = _state.value.selectedFollowUpStatus?.wireValue
        // The reason is sent only when a status is chosen and the trimmed reason is not blank. For
        // example, a null status with reason "x" sends null.
        val followUpReason = _state.value.followUpReason.trim().takeIf { it.isNotBlank() }
            .takeIf { followUpStatus != null }
        _state.update { it.copy(mutating = true) }
        viewModelScope.launch {
            // The signature goes both as the raw field and, when it is not blank, under the
            // "technician" key of the signatures map.
            completeInspection(
                inspectionId = inspectionId,
                request = CompleteInspectionRequest(
                    signature = signaturePng,
                    signerName = signerName,
                    signerRole = signerRole,
                    signatures = signaturePng?.takeIf { it.isNotBlank() }?.let { mapOf("technician" to it) },
                    followUpStatus = followUpStatus,
                    followUpReason = followUpReason,
                    null,
                ),
            ).fold(
                onSuccess = { resp ->
                    if (resp.success) {
                        // No refresh follows, and completed signals the screen instead.
                        _state.update { it.copy(mutating = false, toast = "Inspection complete", completed = true) }
                    } else {
                        // When the server rejects completion, the review is reloaded so the unmet
                        // requirements are shown. completed stays false.
                        _state.update {
                            it.copy(
                                mutating = false,
                                error = resp.error ?: "Completion blocked by unmet requirements. See Review.",
                            )
                        }
                        loadReview()
                    }
                },
                onFailure = { e ->
                    afterActionFailure(e)
                },
            )
        }
    }

    /**
     * Saves the technician signature on the server right away via
     * [SubmitInspectionSignatureUseCase], before the inspection is completed.
     */
    fun submitTechnicianSignature(signerName: String?, signerRole: String?, signaturePng: String?) {
        // Name and image are trimmed before the check, so a name of "  " counts as missing. All
        // three failures share one message.
        val inspectionId = _state.value.inspectionId
        val name = signerName?.trim().orEmpty()
        val image = signaturePng?.trim().orEmpty()
        if (inspectionId <= 0L || name.isBlank() || image.isBlank()) {
            _state.update { it.copy(error = "Signer name and signature are required.") }
            return
        }
        _state.update { it.copy(mutating = true, error = null) }
        viewModelScope.launch {
            // A blank role is sent as null. The selected asset id, which may be null, goes with
            // the signature.
            val role = signerRole?.trim()?.takeIf { it.isNotBlank() }
            val assetId = _state.value.selectedAsset?.id
            submitInspectionSignature(
                inspectionId = inspectionId,
                signerName = name,
                signerRole = role,
                signatureData = image,
                assetId = assetId,
            ).fold(
                onSuccess = { resp ->
                    if (resp.success) {
                        // Success reloads the asset's evidence and the review but not the route
                        // graph.
                        _state.update { it.copy(mutating = false, toast = "Signature saved") }
                        _state.value.selectedAsset?.let { loadAssetAndEvidence(it.id) }
                        loadReview()
                    } else {
                        // A response with success false clears mutating and shows the server error
                        // or a default.
                        _state.update {
                            it.copy(mutating = false, error = resp.error ?: "Signature save failed.")
                        }
                    }
                },
                onFailure = { e -> afterActionFailure(e) },
            )
        }
    }

    fun clearToast() {
        _state.update { it.copy(toast = null) }
    }

    fun clearError() {
        _state.update { it.copy(error = null) }
    }

    /**
     * refreshAll then sets isLoading and reloads everything, so the saved change shows up in the
     * graph.
     */
    private fun afterActionSuccess(toast: String) {
        _state.update { it.copy(mutating = false, toast = toast, error = null) }
        refreshAll()
    }

    /**
     * No refresh happens here, so the screen keeps the last loaded graph.
     */
    private fun afterActionFailure(error: Throwable) {
        _state.update { it.copy(mutating = false, error = error.humanMessage()) }
    }

    private fun Throwable.humanMessage(): String {
        // A null or blank exception message falls back to the connectivity text.
        return message.takeIf { !it.isNullOrBlank() } ?: "Could not reach server — your last change may not have saved. Try again."
    }

    /**
     * The server's flat list is used when it is not empty. Otherwise the list is built as each
     * system's root, then its children, then the standalone assets. For example, a system with
     * root 1 and children [2, 3] plus standalone [4] gives [1, 2, 3, 4]. Null roots are skipped.
     */
    private fun flattenAssets(g: RouteGraphResponse): List<RouteAssetDto> {
        if (g.assets.isNotEmpty()) return g.assets
        val out = mutableListOf<RouteAssetDto>()
        g.systems.forEach { s ->
            s.rootAsset?.let { out.add(it) }
            out.addAll(s.childAssets)
        }
        out.addAll(g.standaloneAssets)
        return out
    }
}
