/*
 * Shares the tenant's shift entries from the start of the current week to three weeks past its
 * end, as a list that stays live while the screen collects it.
 */
package com.torvanix.app.ui.viewmodels.ahj

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.data.local.entity.ShiftScheduleEntity
import com.torvanix.app.data.repository.AhjRepository
import com.torvanix.app.ui.common.DateUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class ShiftScheduleViewModel @Inject constructor(
    tokenStore: TokenStore,
    private val repo: AhjRepository,
) : ViewModel() {
    val tenantId = tokenStore.readSession()?.tenantId ?: -1
    val ws = DateUtils.startOfWeek().toString()
    /**
     * Both bounds are computed once at construction, so the range does not move if the ViewModel
     * outlives the week.
     */
    val we = DateUtils.endOfWeek().plusWeeks(3).toString()
    /**
     * WhileSubscribed(5000) keeps the upstream running for five seconds after the last collector
     * leaves, so a quick resubscribe does not restart the query.
     */
    val schedule: StateFlow<List<ShiftScheduleEntity>> = if (tenantId > 0) repo.observeShiftRange(tenantId, ws, we)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
        else emptyFlowState(viewModelScope)
}
