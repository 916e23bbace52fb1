package com.torvanix.app.ui.viewmodels.shared

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.data.repository.SharedRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class UnreadBadgeViewModel @Inject constructor(
    private val tokenStore: TokenStore,
    private val repo: SharedRepository
) : ViewModel() {

    // -1 when there is no session or the id is missing / not numeric
    private val tenantId: Int = tokenStore.readSession()?.tenantId ?: -1
    private val userId: Int = tokenStore.readSession()?.userId?.toIntOrNull() ?: -1

    /** Unread notifications of the signed-in user; 0 without a session. */
    val unreadCount: StateFlow<Int> =
        (if (tenantId > 0 && userId > 0) repo.observeUnreadCount(tenantId, userId) else flowOf(0))
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 0)

    init {
        // The badge pulls the notifications itself, so it counts before the list is ever opened.
        if (tenantId > 0 && userId > 0) viewModelScope.launch { repo.refreshNotifications(tenantId, userId) }
    }
}
