/*
 * Shares the tenant's training courses as a list while it is collected, and reads the signed-in
 * member id from the same session.
 */
package com.torvanix.app.ui.viewmodels.ahj

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.data.local.entity.TrainingCourseEntity
import com.torvanix.app.data.repository.AhjRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class TrainingViewModel @Inject constructor(
    tokenStore: TokenStore,
    private val repo: AhjRepository,
) : ViewModel() {
    val tenantId = tokenStore.readSession()?.tenantId ?: -1
    /**
     * This reads the session a second time; a missing session, a null user id or an id that is not
     * an integer each give -1.
     */
    val memberId = tokenStore.readSession()?.userId?.toIntOrNull() ?: -1
    val courses: StateFlow<List<TrainingCourseEntity>> = if (tenantId > 0) repo.observeTrainingCourses(tenantId)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
        else emptyFlowState(viewModelScope)
}
