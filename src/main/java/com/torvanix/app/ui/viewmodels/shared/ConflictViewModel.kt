/*
 * Exposes the repository's pending sync conflicts as UI state. It also forwards a chosen
 * resolution to the repository, along with the signed-in user's numeric id.
 */
package com.torvanix.app.ui.viewmodels.shared

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.data.local.entity.SyncConflictEntity
import com.torvanix.app.data.repository.SharedRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ConflictViewModel @Inject constructor(
    private val tokenStore: TokenStore,
    private val repo: SharedRepository
) : ViewModel() {
    /**
     * The upstream flow is collected only while observed, and kept for 5 seconds after the last
     * collector leaves. Until the first emission it reads as an empty list.
     */
    val conflicts: StateFlow<List<SyncConflictEntity>> = repo.observePendingConflicts()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    fun resolve(conflictId: String, resolution: String) {
        viewModelScope.launch {
            // This is null when there is no session or the stored id isn't an integer. For
            // example, "42" becomes 42 and "u42" becomes null. Null is still passed on.
            val userId = tokenStore.readSession()?.userId?.toIntOrNull()
            repo.resolveConflict(conflictId, resolution, userId)
        }
    }
}
