/*
 * Shares the tenant's submissions as a list while it is collected, and sends one submission's
 * review status and notes to the repository. When there is no tenant id above zero, the repository
 * is not asked for the list.
 */
package com.torvanix.app.ui.viewmodels.ahj

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.data.local.entity.AhjSubmissionEntity
import com.torvanix.app.data.repository.AhjRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class SubmissionsViewModel @Inject constructor(
    tokenStore: TokenStore,
    private val repo: AhjRepository,
) : ViewModel() {
    val tenantId = tokenStore.readSession()?.tenantId ?: -1
    val submissions: StateFlow<List<AhjSubmissionEntity>> = if (tenantId > 0) repo.observeSubmissions(tenantId)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
        else emptyFlowState(viewModelScope)
    fun review(submission: AhjSubmissionEntity, status: String, notes: String) {
        // The call returns before the review is stored and reports no result. Any change reaches
        // submissions only through the repository's flow.
        viewModelScope.launch { repo.reviewSubmission(submission, status, notes) }
    }
}
