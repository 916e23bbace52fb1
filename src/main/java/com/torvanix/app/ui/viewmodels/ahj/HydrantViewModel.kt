/*
 * Exposes a tenant's hydrant list to the UI and forwards flow-test reads and writes to the
 * repository, all keyed by a tenant id read once from the stored session at construction.
 */
package com.torvanix.app.ui.viewmodels.ahj

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.data.local.entity.HydrantEntity
import com.torvanix.app.data.local.entity.HydrantFlowTestEntity
import com.torvanix.app.data.repository.AhjRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** Hydrant asset inventory + flow-test history. */
@HiltViewModel
class HydrantViewModel @Inject constructor(
    private val tokenStore: TokenStore,
    private val repo: AhjRepository,
) : ViewModel() {

    /**
     * No session yields -1, which the check below treats as no tenant.
     */
    val tenantId = tokenStore.readSession()?.tenantId ?: -1

    /**
     * The query stays live for five seconds after the last collector leaves, and collectors see an
     * empty list until it first emits.
     */
    val hydrants: StateFlow<List<HydrantEntity>> =
        if (tenantId > 0) repo.observeHydrants(tenantId)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())
        else emptyFlowState(viewModelScope)

    fun observeFlowTests(hydrantId: String): Flow<List<HydrantFlowTestEntity>> =
        repo.observeFlowTests(hydrantId)

    fun recordTest(hydrant: HydrantEntity, staticPsi: Double, residualPsi: Double, gpm: Double, tester: String?, notes: String?) {
        // Launched in viewModelScope, so clearing the ViewModel cancels an unfinished write.
        viewModelScope.launch {
            repo.recordFlowTest(tenantId, hydrant, staticPsi, residualPsi, gpm, tester, notes)
        }
    }
}
