/*
 * Fetches today's inspection schedule and the work order list through TechApi and publishes both
 * as one OperationsUiState stream. The session is read from the token store once at construction,
 * and the first refresh starts immediately.
 */
package com.torvanix.app.ui.screens.sp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torvanix.app.data.api.TechApi
import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.ui.common.DateUtils

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import com.torvanix.app.util.failureText

@HiltViewModel
class ServiceProviderOperationsViewModel @Inject constructor(
    private val tokenStore: TokenStore,
    private val techApi: TechApi
) : ViewModel() {
    private val _state = MutableStateFlow(
        OperationsUiState(session = tokenStore.readSession())
    )
    val state: StateFlow<OperationsUiState> = _state.asStateFlow()

    init { refresh() }

    fun refresh() {
        viewModelScope.launch {
            _state.value = _state.value.copy(refreshing = true, error = null)
            val today = DateUtils.todayIso()
            // The two calls run one after the other; runCatching turns thrown exceptions into
            // failures, so a failed inspections call still lets work orders load.
            val inspectionsResponse = runCatching { techApi.getSchedules(today, today, -1, 200) }
            val workOrdersResponse = runCatching { techApi.getWorkOrders(-1) }

            // Only the first problem is reported, checked in order; for example, inspections
            // returning 500 while work orders is offline yields "Inspections returned HTTP 500".
            val error = when {
                inspectionsResponse.isFailure -> inspectionsResponse.failureText()
                inspectionsResponse.getOrNull()?.isSuccessful == false -> "Inspections returned HTTP ${inspectionsResponse.getOrNull()?.code()}"
                workOrdersResponse.isFailure -> workOrdersResponse.failureText()
                workOrdersResponse.getOrNull()?.isSuccessful == false -> "Work orders returned HTTP ${workOrdersResponse.getOrNull()?.code()}"
                else -> null
            }

            _state.value = _state.value.copy(
                loading = false,
                refreshing = false,
                error = error,
                lastSyncedAt = if (error == null) System.currentTimeMillis() else _state.value.lastSyncedAt,
                inspections = inspectionsResponse.getOrNull()?.body()?.inspections.orEmpty(),
                workOrders = workOrdersResponse.getOrNull()?.body()?.workOrders.orEmpty()
            )
        }
    }
}
