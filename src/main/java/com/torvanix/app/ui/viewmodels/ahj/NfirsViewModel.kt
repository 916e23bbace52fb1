package com.torvanix.app.ui.viewmodels.ahj

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.data.local.entity.NfirsReportEntity
import com.torvanix.app.data.repository.AhjRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

// ── NFIRS ViewModel ──────────────────────────────────────────────────────────

@HiltViewModel
class NfirsViewModel @Inject constructor(
    private val tokenStore: TokenStore,
    private val repo: AhjRepository,
) : ViewModel() {
    /**
     * Falls back to -1 when there is no session, so every check below treats non-positive ids as
     * "no tenant".
     */
    val tenantId = tokenStore.readSession()?.tenantId ?: -1
    /**
     * Without a tenant, no repository query is made; WhileSubscribed(5000) keeps the source alive
     * for 5 seconds after the last collector leaves.
     */
    val reports: StateFlow<List<NfirsReportEntity>> = if (tenantId > 0) repo.observeNfirsReports(tenantId).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList()) else emptyFlowState(viewModelScope)
    fun validate(modules: Map<String, Map<String, Any?>>): List<String> = repo.validateNfirs(modules)
    fun saveDraft(incidentNumber: String, reportDate: String, typeCode: String, modules: Map<String, Map<String, Any?>>) {
        // Runs in viewModelScope, so the save is cancelled if the ViewModel is cleared first.
        viewModelScope.launch { repo.saveNfirsDraft(tenantId, incidentNumber, reportDate, typeCode, modules) }
    }

    /**
     * The last transaction file built by [exportTransactionFile]: one "^"-delimited record per
     * line. Null until an export passes validation.
     */
    private val _transactionFile = MutableStateFlow<String?>(null)
    val transactionFile: StateFlow<String?> = _transactionFile.asStateFlow()

    /**
     * Checks the entered incident and returns the errors found; an empty list means the export
     * ran. The file holds the entered incident first, then one record per report in [reports].
     * Each record is: agency id, incident number, report date, type code, location, details,
     * actions taken, narrative; a saved report leaves the last four empty. "^" or line breaks
     * inside a value become spaces so they cannot split a field or a record.
     */
    fun exportTransactionFile(
        incidentNumber: String, reportDate: String, incidentTypeCode: String,
        locationBlock: String, details: String, narrative: String, actionsTaken: String,
        reportingAgencyId: String,
    ): List<String> {
        val errors = mutableListOf<String>()
        if (incidentNumber.isBlank()) errors.add("Incident number required")
        if (runCatching { LocalDate.parse(reportDate.trim()) }.isFailure) errors.add("Report date must be yyyy-MM-dd")
        if (incidentTypeCode.isBlank()) errors.add("Incident type code required")
        if (errors.isNotEmpty()) return errors
        val entered = listOf(reportingAgencyId, incidentNumber, reportDate.trim(), incidentTypeCode,
            locationBlock, details, actionsTaken, narrative)
        val saved = reports.value.map { r ->
            listOf(reportingAgencyId, r.incident_number.orEmpty(), r.report_date.orEmpty(),
                r.incident_type_code.orEmpty(), "", "", "", "")
        }
        _transactionFile.value = (listOf(entered) + saved).joinToString("\n") { record ->
            record.joinToString("^") { it.replace(Regex("[\\^\\r\\n]"), " ") }
        }
        return errors
    }
}
