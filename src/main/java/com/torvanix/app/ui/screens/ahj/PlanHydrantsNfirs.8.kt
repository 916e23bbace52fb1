package com.torvanix.app.ui.screens.ahj

import androidx.compose.runtime.MutableState
import com.torvanix.app.ui.viewmodels.ahj.NfirsViewModel

// ── NFIRS report validation ──────────────────────────────────────────────────

// Validates the basic module of the report and stores the errors in the validation state.
private fun validateNfirs(vm: NfirsViewModel, incidentNumber: MutableState<String>, alarmTime: MutableState<String>, typeCode: MutableState<String>, actions: MutableState<String>, prop: MutableState<String>, errs: MutableState<List<String>>) {
    // Replaces any earlier errors and never saves.
    errs.value = vm.validate(mapOf("basic" to mapOf("incident_number" to incidentNumber.value, "alarm_time" to alarmTime.value, "incident_type_code" to typeCode.value, "actions_taken" to actions.value, "property_use" to prop.value)))
}

// Validates the basic module and saves the draft only when no errors were found.
private fun validateAndSaveNfirs(vm: NfirsViewModel, incidentNumber: MutableState<String>, alarmTime: MutableState<String>, typeCode: MutableState<String>, actions: MutableState<String>, prop: MutableState<String>, errs: MutableState<List<String>>, reportDate: MutableState<String>) {
    // The same map is both validated and saved, so the draft holds exactly the values that passed
    // the check.
    val modules = mapOf("basic" to mapOf("incident_number" to incidentNumber.value, "alarm_time" to alarmTime.value, "incident_type_code" to typeCode.value, "actions_taken" to actions.value, "property_use" to prop.value))
    // Errors are stored before the save check, so a failed save still shows them and an empty list
    // clears earlier ones.
    val e = vm.validate(modules); errs.value = e
    if (e.isEmpty()) vm.saveDraft(incidentNumber.value, reportDate.value, typeCode.value, modules)
}
