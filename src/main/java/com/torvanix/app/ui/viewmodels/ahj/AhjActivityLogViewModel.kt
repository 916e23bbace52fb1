/*
 * Exposes the current tenant's activity log for today as a StateFlow and records new entries. The
 * tenant comes from the stored session and the date from DateUtils, and both are read once at
 * construction. As a result, the observed list and every add call use the same tenant and date for
 * the view model's lifetime.
 */
package com.torvanix.app.ui.viewmodels.ahj

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.data.local.entity.AhjActivityLogEntity
import com.torvanix.app.data.repository.AhjRepository
import com.torvanix.app.ui.common.DateUtils

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class AhjActivityLogViewModel @Inject constructor(
    private val tokenStore: TokenStore,
    private val repo: AhjRepository,
) : ViewModel() {
    // -1 when there is no session or no tenant
    val tenantId: Int = tokenStore.readSession()?.tenantId ?: -1
    val today = DateUtils.todayIso()

    /**
     * A tenant of 0 or -1 (for example, no stored session) uses emptyFlowState and makes no query.
     * Otherwise the repository flow starts as an empty list and stays live until five seconds
     * after the last collector leaves.
     */
    val activities: StateFlow<List<AhjActivityLogEntity>> =
        if (tenantId <= 0) emptyFlowState(viewModelScope)
        else repo.observeActivities(tenantId, today).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * Launches the write in viewModelScope without waiting, so it is cancelled if the view model
     * is cleared first.
     */
    fun add(activityType: String, description: String, durationMinutes: Int?) {
        viewModelScope.launch { repo.logActivity(tenantId, today, activityType, description, durationMinutes, null) }
    }
}
