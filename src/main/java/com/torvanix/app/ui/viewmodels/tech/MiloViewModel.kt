/*
 * Backs the Milo chat screen: messages mirrors the repository's stored messages, and send passes a
 * non-blank message to the repository with the caller's screen, record id and the session role,
 * setting sending around the call.
 */
package com.torvanix.app.ui.viewmodels.tech

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.data.local.entity.MiloMessageEntity
import com.torvanix.app.data.repository.MiloRepository
import com.torvanix.app.domain.model.Session

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class MiloViewModel @Inject constructor(
    private val tokenStore: TokenStore,
    private val miloRepository: MiloRepository,
) : ViewModel() {

    /**
     * Set true just before sendMessage and false after it returns, so the UI can show a busy state
     * while a message is in flight.
     */
    private val _sending = MutableStateFlow(false)
    val sending: StateFlow<Boolean> = _sending.asStateFlow()

    /**
     * WhileSubscribed(5_000) keeps the upstream alive five seconds after the last collector
     * leaves, so a quick configuration change doesn't restart it; emptyList() shows until the
     * first emission.
     */
    val messages: StateFlow<List<MiloMessageEntity>> = miloRepository.observeAll()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * Read once at construction, so a later session change isn't seen by this instance.
     */
    private val session: Session? = tokenStore.readSession()

    // Role comes from the persisted login session, defaulting to technician.
    val role: String = session?.role?.rawId ?: "technician"

    fun send(message: String, screen: String?, recordId: String?) {
        // Whitespace-only input returns before any coroutine starts, leaving sending untouched.
        if (message.isBlank()) return
        viewModelScope.launch {
            _sending.value = true
            miloRepository.sendMessage(content = message, currentScreen = screen, currentRecordId = recordId, currentRole = role)
            _sending.value = false
        }
    }
}
