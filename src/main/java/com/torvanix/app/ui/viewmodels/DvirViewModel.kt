/*
 * Holds a Dvir inspection screen's state in one StateFlow of UiState. bootstrap loads the
 * checklist, the vehicle list and any saved draft, startDraft opens a draft for a chosen vehicle,
 * and the setters then edit that draft. Each setter reads the current draft from state, builds a
 * changed copy and hands it to persist, which saves it through the repository and publishes it, so
 * the stored draft and the shown draft stay equal. attachPhoto uploads a file and links the
 * returned URL onto an item. submit turns the draft into a DvirSubmissionRequest and clears the
 * draft only on success; until a draft exists, every edit returns without doing anything.
 */
package com.torvanix.app.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvanix.app.data.model.DvirChecklistCategory
import com.torvanix.app.data.model.DvirItemPhoto
import com.torvanix.app.data.model.DvirItemSubmission
import com.torvanix.app.data.model.DvirReport
import com.torvanix.app.data.model.DvirSubmissionRequest
import com.torvanix.app.data.model.FleetVehicleSummary
import com.torvanix.app.data.repository.DvirDraft
import com.torvanix.app.data.repository.DvirDraftItem
import com.torvanix.app.data.repository.DvirDraftPhoto
import com.torvanix.app.data.repository.DvirRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import com.torvanix.app.util.failureText

@HiltViewModel
class DvirViewModel @Inject constructor(
    private val repository: DvirRepository
) : ViewModel() {

    /**
     * Each change replaces the whole value through copy, so collectors see a new snapshot. draft
     * stays null until it is resumed or started, and submitted holds the returned report after a
     * successful submit.
     */
    data class UiState(
        val loading: Boolean = false,
        val error: String? = null,
        val checklist: List<DvirChecklistCategory> = emptyList(),
        val checklistVersion: String? = null,
        val vehicles: List<FleetVehicleSummary> = emptyList(),
        val selectedVehicle: FleetVehicleSummary? = null,
        val draft: DvirDraft? = null,
        val submitted: DvirReport? = null,
        val submitting: Boolean = false,
        /** Item id whose photo is currently uploading. */
        val uploadingPhotoForItem: String? = null,
    )

    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * The checklist and the vehicles load one after the other inside one coroutine, and loading
     * covers both. Whatever succeeded is still shown when the other call fails.
     */
    fun bootstrap(customerId: String? = null) {
        viewModelScope.launch {
            _state.value = _state.value.copy(loading = true, error = null)
            val checklistResult = repository.loadChecklist()
            val vehiclesResult = repository.listVehicles(customerId)
            // Resume any saved draft along with its vehicle.
            val resumed = repository.peekDraft()
            // Only one error is shown, and a checklist failure wins over a vehicle failure.
            val firstError = checklistResult.failureText()
                ?: vehiclesResult.failureText()
            val checklist = checklistResult.getOrNull()
            val vehicles = vehiclesResult.getOrNull() ?: emptyList()
            // If the saved draft's vehicle is not in the loaded list, or the vehicle call failed,
            // the draft is still resumed but selectedVehicle stays null.
            val selected = resumed?.let { d -> vehicles.firstOrNull { it.id == d.vehicleId } }
            _state.value = _state.value.copy(
                loading = false,
                error = firstError,
                checklist = checklist?.checklist ?: emptyList(),
                checklistVersion = checklist?.version,
                vehicles = vehicles,
                selectedVehicle = selected,
                draft = resumed
            )
        }
    }

    /**
     * Runs synchronously. The draft is saved right away, so it is stored even before the first
     * edit, and any earlier submitted report is cleared.
     */
    fun startDraft(vehicle: FleetVehicleSummary, inspectionType: String) {
        val fresh = repository.loadOrCreateDraft(vehicle.id, inspectionType)
        repository.saveDraft(fresh)
        _state.value = _state.value.copy(
            selectedVehicle = vehicle,
            draft = fresh,
            submitted = null,
            error = null
        )
    }

    /**
     * Replaces the item's entry outright and carries over only its photos. Example: an item with
     * notes "leak" and two photos, after setItem(id, "ok"), keeps both photos but has null notes,
     * severity and unsafe false.
     */
    fun setItem(itemId: String, status: String, severity: String? = null, unsafe: Boolean = false, notes: String? = null) {
        val draft = _state.value.draft ?: return
        val keepPhotos = draft.items[itemId]?.photos ?: emptyList()
        val newMap = draft.items.toMutableMap()
        newMap[itemId] = DvirDraftItem(itemId, status, severity, unsafe, notes, keepPhotos)
        persist(draft.copy(items = newMap))
    }

    /**
     * Removing the item also drops any photo URLs linked to it from the draft.
     */
    fun clearItem(itemId: String) {
        val draft = _state.value.draft ?: return
        val newMap = draft.items.toMutableMap()
        newMap.remove(itemId)
        persist(draft.copy(items = newMap))
    }

    fun setOdometer(reading: Long?) {
        val draft = _state.value.draft ?: return
        persist(draft.copy(odometerReading = reading))
    }

    fun setDriverSignature(signature: String?) {
        val draft = _state.value.draft ?: return
        persist(draft.copy(driverSignature = signature))
    }

    fun setDefectsSummary(summary: String?) {
        val draft = _state.value.draft ?: return
        persist(draft.copy(defectsSummary = summary))
    }

    /**
     * Resets the draft, the vehicle and the submitted report together. The checklist and the
     * vehicle list stay loaded.
     */
    fun discardDraft() {
        repository.clearDraft()
        _state.value = _state.value.copy(draft = null, selectedVehicle = null, submitted = null)
    }

    /**
     * An empty item map is rejected with a message before any network call. The request is built
     * from the draft as it was when submit was called.
     */
    fun submit() {
        val draft = _state.value.draft ?: return
        if (draft.items.isEmpty()) {
            _state.value = _state.value.copy(error = "Mark at least one checklist item before submitting.")
            return
        }
        viewModelScope.launch {
            _state.value = _state.value.copy(submitting = true, error = null)
            val request = DvirSubmissionRequest(
                vehicleId = draft.vehicleId,
                inspectionType = draft.inspectionType,
                odometerReading = draft.odometerReading,
                driverSignature = draft.driverSignature,
                items = draft.items.values.map {
                    DvirItemSubmission(
                        itemId = it.itemId,
                        status = it.status,
                        severity = it.severity,
                        unsafe = it.unsafe,
                        notes = it.notes,
                        photos = it.photos.takeIf { ps -> !ps.isNullOrEmpty() }?.map { p ->
                            DvirItemPhoto(url = p.url, caption = p.caption, capturedAt = p.capturedAt)
                        }
                    )
                },
                defectsSummary = draft.defectsSummary,
                clientSubmissionId = draft.clientSubmissionId
            )
            val result = repository.submit(request)
            // On success the stored draft is cleared and submitted is set. On failure the draft
            // stays both in state and in storage, so submit can be called again.
            if (result.isSuccess) {
                repository.clearDraft()
                _state.value = _state.value.copy(
                    submitting = false,
                    submitted = result.getOrNull(),
                    draft = null
                )
            } else {
                _state.value = _state.value.copy(
                    submitting = false,
                    error = result.exceptionOrNull()?.message ?: "Submit failed. Try again."
                )
            }
        }
    }

    /**
     * Uploads a captured defect photo and links the resulting URL onto that
     * item in the draft, which is saved right away, before Submit.
     */
    fun attachPhoto(itemId: String, file: File, caption: String? = null) {
        // The draft read here supplies only the clientSubmissionId. The upload result is merged
        // into whatever draft is current when it returns, so edits made during the upload are
        // kept.
        val draft = _state.value.draft ?: return
        viewModelScope.launch {
            _state.value = _state.value.copy(uploadingPhotoForItem = itemId, error = null)
            val upload = repository.uploadDvirPhoto(
                clientSubmissionId = draft.clientSubmissionId,
                itemId = itemId,
                caption = caption,
                contentType = "image/jpeg",
                file = file
            )
            // The local file was only a staging point; drop it once uploaded
            // or on failure.
            runCatching { file.delete() }
            upload.fold(
                onSuccess = { echo ->
                    val now = _state.value.draft ?: run {
                        _state.value = _state.value.copy(uploadingPhotoForItem = null)
                        return@launch
                    }
                    val existing = now.items[itemId] ?: DvirDraftItem(itemId, "defective")
                    val photos = (existing.photos ?: emptyList()) +
                        DvirDraftPhoto(url = echo.url, caption = echo.caption, capturedAt = echo.capturedAt)
                    val newMap = now.items.toMutableMap()
                    newMap[itemId] = existing.copy(photos = photos)
                    val updated = now.copy(items = newMap)
                    repository.saveDraft(updated)
                    _state.value = _state.value.copy(draft = updated, uploadingPhotoForItem = null)
                },
                onFailure = { err ->
                    _state.value = _state.value.copy(
                        uploadingPhotoForItem = null,
                        error = err.message ?: "Photo upload failed"
                    )
                }
            )
        }
    }

    /**
     * Matches by URL, so every photo with that URL on the item is removed. An unknown item returns
     * early, but an unknown URL still saves the draft and stamps it.
     */
    fun removePhoto(itemId: String, photoUrl: String) {
        val draft = _state.value.draft ?: return
        val existing = draft.items[itemId] ?: return
        val remaining = (existing.photos ?: emptyList()).filterNot { it.url == photoUrl }
        val newMap = draft.items.toMutableMap()
        newMap[itemId] = existing.copy(photos = remaining)
        persist(draft.copy(items = newMap))
    }

    fun clearError() {
        _state.value = _state.value.copy(error = null)
    }

    /**
     * Every setter except attachPhoto writes through here, so storage and UI state always get the
     * same stamped copy.
     */
    private fun persist(next: DvirDraft) {
        // Stamp updatedAt on every edit.
        val touched = next.copy(updatedAt = System.currentTimeMillis())
        repository.saveDraft(touched)
        _state.value = _state.value.copy(draft = touched)
    }
}
