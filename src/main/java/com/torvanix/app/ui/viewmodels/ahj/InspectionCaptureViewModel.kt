/*
 * Drives a step-by-step inspection capture held in one UiState flow, from creating a draft through
 * checklist, GPS, photos, signatures and notes to submission. init must run first, since every
 * other action quietly returns while no draft is in state. Most edits call a repository save with
 * the draft as it was when the action started, and the returned draft then replaces the one in
 * state. Checklist edits also work out violation counts, deficiencies and an overall result, which
 * submit later sends through saveSummary before repo.submit and shows its outcome as a message.
 */
package com.torvanix.app.ui.viewmodels.ahj

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.data.local.entity.AhjInspectionDraftEntity
import com.torvanix.app.data.model.MobileInspectionDeficiencyPayload
import com.torvanix.app.data.repository.InspectionCaptureRepository
import com.torvanix.app.service.location.LocationService

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Holds the state of an AHJ inspection capture:
 *  create draft -> checklist -> GPS -> photos -> signatures -> submit.
 *
 * Each section is saved through the repository as soon as it changes.
 * Submission of the assembled draft happens via [submit].
 */
@HiltViewModel
class InspectionCaptureViewModel @Inject constructor(
    private val tokenStore: TokenStore,
    private val repo: InspectionCaptureRepository,
    private val locationService: LocationService
) : ViewModel() {

    /**
     * One checklist row; status starts as "pending", and only the value "fail" affects counts,
     * deficiencies and the overall result, while critical only matters once the row has failed.
     */
    data class ChecklistItemState(
        val id: String,
        val label: String,
        val nfpa: String?,
        val status: String = "pending",
        val critical: Boolean = false,
        val notes: String = ""
    )

    /**
     * Snapshot observed by the UI; draft is the repository's latest copy, while the other fields
     * mirror what the user entered, some set before their save finishes and some only after it
     * returns.
     */
    data class UiState(
        val loading: Boolean = false,
        val draft: AhjInspectionDraftEntity? = null,
        val currentStep: Int = 0,
        val checklist: Map<String, List<ChecklistItemState>> = mutableMapOf(),
        val photoKeys: List<String> = emptyList(),
        val gpsLat: Double? = null,
        val gpsLng: Double? = null,
        val inspectorSignatureUrl: String? = null,
        val occupantSignatureUrl: String? = null,
        val occupantName: String = "",
        val occupantTitle: String = "",
        val notes: String = "",
        val overallResult: String = "pass",
        val deficiencies: List<MobileInspectionDeficiencyPayload> = emptyList(),
        val submitting: Boolean = false,
        val resultMessage: String? = null,
        val finished: Boolean = false
    )

    /**
     * Every action replaces this value with a copy rather than mutating it, so collectors of
     * uiState see each change as a new snapshot.
     */
    private val _ui = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _ui.asStateFlow()

    /**
     * Guarded so a second call while loading or after a draft exists does nothing, which keeps one
     * draft per view model.
     */
    fun init(triggerType: String, complaintReference: String?) {
        if (_ui.value.draft != null || _ui.value.loading) return
        /**
         * Without a stored session the draft is created with tenant -1.
         */
        val tenantId = tokenStore.readSession()?.tenantId ?: -1
        _ui.value = _ui.value.copy(loading = true)
        viewModelScope.launch {
            // A "complaint" trigger gives inspection type "complaint"; any other trigger, such as
            // "routine", gives "life_safety".
            val draft = repo.createDraft(
                tenantId = tenantId,
                triggerType = triggerType,
                complaintReference = complaintReference,
                inspectionType = if (triggerType == "complaint") "complaint" else "life_safety",
                premisesId = null,
                premisesName = null,
                premisesAddress = null,
                ahjId = null
            )
            // The default checklist is loaded here, so setItem calls before this point find no
            // category and return.
            _ui.value = _ui.value.copy(
                loading = false,
                draft = draft,
                checklist = defaultChecklist()
            )
            // Register the draft with the server; keep the returned copy if it differs.
            val server = repo.registerWithServer(draft)
            // Compared by reference, so state is only replaced when the repository hands back a
            // different object.
            if (server !== draft) _ui.value = _ui.value.copy(draft = server)
            // Runs inside this coroutine after registration, so captureGps finds the draft already
            // in state.
            captureGps()
        }
    }

    /**
     * currentStep changes only after the repository has saved the step, so the UI stays on the old
     * step until then.
     */
    fun goToStep(step: Int) {
        val current = _ui.value.draft ?: return
        viewModelScope.launch {
            val updated = repo.saveStepProgress(current, step)
            _ui.value = _ui.value.copy(currentStep = step, draft = updated)
        }
    }

    /**
     * The draft is read after the location fix is awaited; if there is still no draft, nothing is
     * saved, and a null fix saves and shows null coordinates.
     */
    fun captureGps() {
        viewModelScope.launch {
            val fix = locationService.currentFix()
            val current = _ui.value.draft ?: return@launch
            val updated = repo.saveGps(current, fix?.latitude, fix?.longitude)
            _ui.value = _ui.value.copy(draft = updated, gpsLat = fix?.latitude, gpsLng = fix?.longitude)
        }
    }

    /**
     * Passing nulls clears the saved coordinates.
     */
    fun setGpsManual(lat: Double?, lng: Double?) {
        viewModelScope.launch {
            val current = _ui.value.draft ?: return@launch
            val updated = repo.saveGps(current, lat, lng)
            _ui.value = _ui.value.copy(draft = updated, gpsLat = lat, gpsLng = lng)
        }
    }

    /**
     * An unknown category returns without saving; an unknown item id leaves the list as it was but
     * still goes through applyChecklist and a save.
     */
    fun setItemStatus(category: String, itemId: String, status: String) {
        val existing = _ui.value.checklist
        val list = existing[category] ?: return
        val updated = list.map {
            if (it.id == itemId) it.copy(status = status) else it
        }.toMutableList()
        val newMap = existing.toMutableMap()
        newMap[category] = updated
        applyChecklist(newMap)
    }

    /**
     * Same path as setItemStatus, changing only notes, which later become a failed item's
     * deficiency description when not blank.
     */
    fun setItemNotes(category: String, itemId: String, notes: String) {
        val existing = _ui.value.checklist
        val list = existing[category] ?: return
        val updated = list.map {
            if (it.id == itemId) it.copy(notes = notes) else it
        }.toMutableList()
        val newMap = existing.toMutableMap()
        newMap[category] = updated
        applyChecklist(newMap)
    }

    /**
     * Marking an item critical has no effect on counts until its status is "fail".
     */
    fun setItemCritical(category: String, itemId: String, critical: Boolean) {
        val existing = _ui.value.checklist
        val list = existing[category] ?: return
        val updated = list.map {
            if (it.id == itemId) it.copy(critical = critical) else it
        }.toMutableList()
        val newMap = existing.toMutableMap()
        newMap[category] = updated
        applyChecklist(newMap)
    }

    /**
     * Recomputes totals from every category on each edit, so the numbers never depend on which
     * item changed.
     */
    private fun applyChecklist(newMap: Map<String, List<ChecklistItemState>>) {
        val current = _ui.value.draft ?: return
        val all = newMap.values.flatten()
        val violations = all.count { it.status == "fail" }
        val critical = all.count { it.status == "fail" && it.critical }
        // A "deficiency" is a checklist item that failed.
        val deficiencies = all.filter { it.status == "fail" }.map { item ->
            MobileInspectionDeficiencyPayload(
                severity = if (item.critical) "critical" else "major",
                description = item.notes.ifBlank { "${item.label} failed during AHJ inspection" },
                nfpaCode = item.nfpa,
                recommendedAction = "Correct the failed item and submit for AHJ review."
            )
        }
        // For example, two failed items with neither critical give violations 2 and critical 0, so
        // "pass_with_minor"; one failed critical item gives "fail".
        val overall = when {
            critical > 0 -> "fail"
            violations > 0 -> "pass_with_minor"
            else -> "pass"
        }
        // The checklist shown in state changes before the save starts, so later edits build on
        // this map.
        _ui.value = _ui.value.copy(checklist = newMap)
        // The draft saved is the one captured when this call began, not whatever is in state when
        // the coroutine runs.
        viewModelScope.launch {
            // Turns each item into a plain key-value map per category, the form the repository's
            // saveChecklist accepts.
            val checklistPayload = newMap.mapValues { (_, items) ->
                items.map { item ->
                    mapOf(
                        "id" to item.id,
                        "label" to item.label,
                        "nfpa" to item.nfpa,
                        "status" to item.status,
                        "critical" to item.critical,
                        "notes" to item.notes
                    )
                }
            }
            val updated = repo.saveChecklist(
                draft = current,
                checklist = checklistPayload,
                violations = violations,
                critical = critical
            )
            // overallResult and deficiencies change only after the save returns, so submit reads
            // the values from the last save that has completed.
            _ui.value = _ui.value.copy(
                draft = updated,
                overallResult = overall,
                deficiencies = deficiencies
            )
        }
    }

    /**
     * Keys are appended without a duplicate check, so adding "a" twice lists "a" twice and saves
     * both.
     */
    fun addPhotoKey(key: String) {
        val current = _ui.value.draft ?: return
        val keys = _ui.value.photoKeys + key
        _ui.value = _ui.value.copy(photoKeys = keys)
        viewModelScope.launch {
            val updated = repo.savePhotos(current, keys)
            _ui.value = _ui.value.copy(draft = updated)
        }
    }

    /**
     * Removes every entry equal to key, and unlike addPhotoKey updates photoKeys only after the
     * save returns.
     */
    fun removePhotoKey(key: String) {
        val current = _ui.value.draft ?: return
        val keys = _ui.value.photoKeys.filter { it != key }
        viewModelScope.launch {
            val updated = repo.savePhotos(current, keys)
            _ui.value = _ui.value.copy(photoKeys = keys, draft = updated)
        }
    }

    /**
     * All four signature fields are replaced together, so passing null for a URL clears the one
     * already shown.
     */
    fun setSignatures(inspectorUrl: String?, occupantUrl: String?, occupantName: String, occupantTitle: String) {
        val current = _ui.value.draft ?: return
        viewModelScope.launch {
            val updated = repo.saveSignatures(
                current,
                inspectorUrl = inspectorUrl,
                occupantUrl = occupantUrl,
                occupantName = occupantName,
                occupantTitle = occupantTitle
            )
            _ui.value = _ui.value.copy(
                inspectorSignatureUrl = inspectorUrl,
                occupantSignatureUrl = occupantUrl,
                occupantName = occupantName,
                occupantTitle = occupantTitle,
                draft = updated
            )
        }
    }

    /**
     * Kept only in state; it reaches the draft when submit copies it in.
     */
    fun setNotes(value: String) { _ui.value = _ui.value.copy(notes = value) }

    /**
     * Uses the draft captured when submit is called, with notes, overall result and deficiencies
     * read from state inside the coroutine.
     */
    fun submit() {
        val current = _ui.value.draft ?: return
        viewModelScope.launch {
            _ui.value = _ui.value.copy(submitting = true)
            val withNotes = current.copy(notes = _ui.value.notes)
            // The summary is saved before submitting, so the submitted draft carries the latest
            // result and deficiency list.
            val withDeficiencies = repo.saveSummary(withNotes, _ui.value.overallResult, _ui.value.notes, _ui.value.deficiencies)
            _ui.value = _ui.value.copy(draft = withDeficiencies)
            val outcome = repo.submit(withDeficiencies)
            // For example, an Online outcome with 2 deficiencies created and a premises change
            // reads "Submitted. Deficiencies recorded: 2. Premises status updated."
            val msg = when (outcome) {
                is InspectionCaptureRepository.SubmitOutcome.Online ->
                    "Submitted. Deficiencies recorded: ${outcome.deficienciesCreated}." +
                        if (outcome.premisesStatusChanged) " Premises status updated." else ""
                is InspectionCaptureRepository.SubmitOutcome.Queued ->
                    "Saved offline. Will upload when this device reconnects."
            }
            // finished is set whether the outcome was online or queued.
            _ui.value = _ui.value.copy(
                submitting = false,
                resultMessage = msg,
                finished = true
            )
        }
    }

    /**
     * Five categories with thirteen items in all, every one starting as "pending" and five marked
     * critical, so a fresh checklist yields no violations and "pass".
     */
    private fun defaultChecklist(): Map<String, List<ChecklistItemState>> = mutableMapOf(
        "egress" to mutableListOf(
            ChecklistItemState("egress_clear_paths", "Clear egress paths maintained", "NFPA 101 7.1.10", critical = true),
            ChecklistItemState("egress_door_operation", "Doors open in direction of egress travel", "NFPA 101 7.2.1.4", critical = true),
            ChecklistItemState("egress_min_widths", "Minimum widths maintained (28\"/36\")", "NFPA 101 7.2.1.2"),
            ChecklistItemState("egress_corridor", "Corridors free of obstructions", "NFPA 101 7.1.10.1", critical = true)
        ),
        "exit_signs" to mutableListOf(
            ChecklistItemState("exit_illumination", "Exit signs properly illuminated", "NFPA 101 7.10.1.2"),
            ChecklistItemState("exit_visibility", "Signs visible from all directions of access", "NFPA 101 7.10.1.5"),
            ChecklistItemState("exit_backup_power", "Battery backup functional", "NFPA 101 7.10.4")
        ),
        "fire_extinguishers" to mutableListOf(
            ChecklistItemState("fe_inspection_tag", "Monthly inspection tag current", "NFPA 10 7.2.1"),
            ChecklistItemState("fe_access_clear", "Access unobstructed", "NFPA 10 6.1.3.3")
        ),
        "fire_alarm" to mutableListOf(
            ChecklistItemState("fa_panel_status", "FACP in normal condition (no trouble/alarm)", "NFPA 72 14.2.1", critical = true),
            ChecklistItemState("fa_pull_stations", "Pull stations accessible and unobstructed", "NFPA 72 17.14")
        ),
        "sprinkler" to mutableListOf(
            ChecklistItemState("sp_valve_status", "Control valves open and supervised", "NFPA 25 13.1", critical = true),
            ChecklistItemState("sp_clearance", "18\" clearance below sprinkler heads", "NFPA 25 5.2.1")
        )
    )
}
