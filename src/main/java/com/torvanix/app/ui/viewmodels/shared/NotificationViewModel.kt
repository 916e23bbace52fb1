package com.torvanix.app.ui.viewmodels.shared

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.data.local.entity.NotificationEntity
import com.torvanix.app.data.repository.SharedRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class NotificationViewModel @Inject constructor(
    private val tokenStore: TokenStore,
    private val repo: SharedRepository
) : ViewModel() {

    // -1 when there is no session or the id is missing / not numeric
    private val tenantId: Int = tokenStore.readSession()?.tenantId ?: -1
    private val userId: Int = tokenStore.readSession()?.userId?.toIntOrNull() ?: -1
    private val hasUser: Boolean get() = tenantId > 0 && userId > 0

    /**
     * The signed-in user's notifications from the local table; an empty list without a session.
     */
    val notifications: StateFlow<List<NotificationEntity>> =
        (if (hasUser) repo.observeNotifications(tenantId, userId) else flowOf(emptyList()))
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    init {
        // Pulls the server list into the local table; a failed refresh leaves the local rows as
        // they are.
        if (hasUser) viewModelScope.launch { repo.refreshNotifications(tenantId, userId) }
    }

    /** Marks one notification read here at once and, for a server notification, on the server through the sync queue. */
    fun markRead(n: NotificationEntity) {
        if (!n.is_read) viewModelScope.launch { repo.markRead(n.id, n.server_id) }
    }

    fun markAllRead() {
        if (!hasUser) return
        viewModelScope.launch { repo.markAllRead(tenantId, userId) }
    }
}
