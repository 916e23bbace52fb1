/*
 * Exposes the sync queue rows to the UI and lets the user request a sync. The DAO flow is shared
 * as state that starts empty and stays collected for five seconds after the last subscriber
 * leaves, so a short rotation reuses the same upstream.
 */
package com.torvanix.app.ui.screens.shared

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvanix.app.data.sync.SyncManager
import com.torvanix.app.data.sync.SyncQueueDao
import com.torvanix.app.data.sync.SyncQueueEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class SyncQueueViewModel @Inject constructor(
    private val syncQueueDao: SyncQueueDao,
    private val syncManager: SyncManager,
) : ViewModel() {

    val rows: StateFlow<List<SyncQueueEntity>> = syncQueueDao.observe()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    fun retryNow() {
        viewModelScope.launch { syncManager.schedule() }
    }
}
