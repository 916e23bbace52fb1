/*
 * Shows the tenant's complaints as a live list and lets the screen file a new complaint through
 * the repository. The tenant id is read once from the session, falling back to -1. For a
 * non-positive id, the list is a fixed empty flow.
 */
package com.torvanix.app.ui.viewmodels.ahj

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.data.local.entity.ComplaintEntity
import com.torvanix.app.data.repository.AhjRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class CommunityConnectViewModel @Inject constructor(
    private val tokenStore: TokenStore,
    private val repo: AhjRepository,
) : ViewModel() {
    val tenantId: Int = tokenStore.readSession()?.tenantId ?: -1
    val complaints: StateFlow<List<ComplaintEntity>> = if (tenantId > 0) repo.observeComplaints(tenantId)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList()) else emptyFlowState(viewModelScope)

    /**
     * This returns at once and gives the caller no result or error. The stored tenantId is passed
     * as it is, including -1, and any new complaint shows up only through what the repository
     * emits on complaints.
     */
    fun fileComplaint(name: String?, phone: String?, address: String, nature: String, urgency: String) {
        viewModelScope.launch { repo.createComplaint(tenantId, name, phone, address, nature, urgency) }
    }
}
