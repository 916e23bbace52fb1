package com.torvanix.app.ui.viewmodels.portal

import androidx.lifecycle.ViewModel
import com.torvanix.app.data.repository.PortalRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class CustomerReportsViewModel @Inject constructor(private val repo: PortalRepository) : ViewModel() {
    /**
     * Starts as false. Only this class can write it, because callers get the read-only StateFlow.
     */
    private val _refreshing = MutableStateFlow(false)
    val refreshing: StateFlow<Boolean> = _refreshing.asStateFlow()
}
