/*
 * Exposes the signed-in tenant's department assets and medication inventory as state flows read
 * from the repository. The tenant id is read once from the stored session and is -1 when none is
 * present. For a non-positive id, both lists are fixed empty flows from emptyFlowState instead of
 * repository queries.
 */
package com.torvanix.app.ui.viewmodels.ahj

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.data.local.entity.DepartmentAssetEntity
import com.torvanix.app.data.local.entity.MedicationInventoryEntity
import com.torvanix.app.data.repository.AhjRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class AssetsViewModel @Inject constructor(
    tokenStore: TokenStore,
    private val repo: AhjRepository,
) : ViewModel() {
    val tenantId: Int = tokenStore.readSession()?.tenantId ?: -1
    /**
     * The flow stays shared while it is collected, plus five seconds. It starts as an empty list
     * before the repository's first emission, so an empty list alone does not mean the tenant has
     * no assets.
     */
    val assets: StateFlow<List<DepartmentAssetEntity>> = if (tenantId > 0) repo.observeDepartmentAssets(tenantId)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList()) else emptyFlowState(viewModelScope)
    val medications: StateFlow<List<MedicationInventoryEntity>> = if (tenantId > 0) repo.observeMedicationInventory(tenantId)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList()) else emptyFlowState(viewModelScope)
}
