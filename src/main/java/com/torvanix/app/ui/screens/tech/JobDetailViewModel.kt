/*
 * Loads one inspection and its route graph, and publishes the result as a single JobDetailUiState
 * through a read-only StateFlow. Each outcome of load replaces the whole state rather than merging
 * into it, so an error drops any inspection shown before.
 */
package com.torvanix.app.ui.screens.tech

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvanix.app.data.api.InspectionWorkspaceApi
import com.torvanix.app.data.remote.TorvanixApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Backs the technician's single-inspection view.
 *
 * Loads the inspection by `inspectionId` via TorvanixApi.getInspection,
 * together with its route graph from InspectionWorkspaceApi.
 */
@HiltViewModel
class JobDetailViewModel @Inject constructor(
    private val api: TorvanixApi,
    private val workspaceApi: InspectionWorkspaceApi
) : ViewModel() {

    private val _state = MutableStateFlow(JobDetailUiState())
    val state: StateFlow<JobDetailUiState> = _state.asStateFlow()

    fun load(inspectionId: Int) {
        // A zero or negative id sets an error at once and sends no request.
        if (inspectionId <= 0) {
            _state.value = JobDetailUiState(error = "Missing inspection id")
            return
        }
        viewModelScope.launch {
            // copy keeps the earlier inspection on screen while the reload runs, and clears any
            // old error.
            _state.value = _state.value.copy(loading = true, error = null)
            val resp = runCatching { api.getInspection(inspectionId) }
            val body = resp.getOrNull()?.body()
            // The route graph is optional; a failure there leaves it null.
            val route = runCatching { workspaceApi.routeGraph(inspectionId.toLong()).body() }.getOrNull()
            // The checks run in order: a thrown exception, then a non-2xx response (a 404 gives
            // "Inspection returned HTTP 404"), then an empty body. The route graph is attached
            // only on success.
            _state.value = when {
                resp.isFailure -> JobDetailUiState(
                    error = resp.exceptionOrNull()?.message ?: "Failed to load job"
                )
                resp.getOrNull()?.isSuccessful != true -> JobDetailUiState(
                    error = "Inspection returned HTTP ${resp.getOrNull()?.code()}"
                )
                body == null -> JobDetailUiState(
                    error = "Server returned no inspection detail"
                )
                else -> JobDetailUiState(inspection = body, routeGraph = route)
            }
        }
    }
}
