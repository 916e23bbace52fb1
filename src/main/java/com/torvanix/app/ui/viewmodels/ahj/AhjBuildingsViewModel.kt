/*
 * Provides the buildings of the session's tenant as a StateFlow read from the repository. The
 * tenant is fixed when the view model is built.
 */
package com.torvanix.app.ui.viewmodels.ahj

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.data.local.entity.AhjBuildingDetailEntity
import com.torvanix.app.data.repository.AhjRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class AhjBuildingsViewModel @Inject constructor(
    tokenStore: TokenStore,
    private val repo: AhjRepository,
) : ViewModel() {
    // -1 when there is no session or no tenant
    val tenantId: Int = tokenStore.readSession()?.tenantId ?: -1

    /**
     * A tenant of 0 or -1 uses emptyFlowState and skips the repository. Otherwise the flow begins
     * as an empty list and stops five seconds after its last collector leaves.
     */
    val buildings: StateFlow<List<AhjBuildingDetailEntity>> =
        if (tenantId <= 0) emptyFlowState(viewModelScope)
        else repo.observeBuildings(tenantId).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())
}
