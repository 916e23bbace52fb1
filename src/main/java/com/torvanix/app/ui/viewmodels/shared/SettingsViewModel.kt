package com.torvanix.app.ui.viewmodels.shared

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.data.local.entity.UserPreferencesEntity
import com.torvanix.app.data.repository.SharedRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val tokenStore: TokenStore,
    private val repo: SharedRepository,
    private val gson: Gson
) : ViewModel() {

    // -1 when there is no session or the id is missing / not numeric
    private val userId: Int = tokenStore.readSession()?.userId?.toIntOrNull() ?: -1

    /** The signed-in user's preferences row; null without a session or before it is created. */
    val prefs: StateFlow<UserPreferencesEntity?> =
        (if (userId > 0) repo.observePreferences(userId) else flowOf(null))
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    // Serialises read-modify-write, so two quick toggles never overwrite each other
    // and a toggle before the first load never stores a second row for the user.
    private val writeLock = Mutex()

    init {
        // Creates the default row on first use so the switches have something to show.
        if (userId > 0) viewModelScope.launch { writeLock.withLock { repo.loadOrInitPreferences(userId) } }
    }

    fun setLastRole(role: String) = update { it.copy(last_role = role) }

    fun setWifiOnly(enabled: Boolean) = update { it.copy(wifi_only_sync = enabled) }

    fun setBiometric(enabled: Boolean) = update { it.copy(biometric_enabled = enabled) }

    fun setLanguage(language: String) = update { it.copy(language = language) }

    /** Flips one category/channel cell of the notification matrix; a missing cell counts as off. */
    fun toggleNotificationChannel(category: String, channel: String) = update { row ->
        val type = object : TypeToken<Map<String, Map<String, Boolean>>>() {}.type
        val matrix: Map<String, Map<String, Boolean>> =
            runCatching { gson.fromJson<Map<String, Map<String, Boolean>>>(row.notification_matrix_json, type) }
                .getOrNull() ?: emptyMap()
        val channels = matrix[category].orEmpty()
        val updated = matrix + (category to (channels + (channel to (channels[channel] != true))))
        row.copy(notification_matrix_json = gson.toJson(updated))
    }

    private fun update(change: (UserPreferencesEntity) -> UserPreferencesEntity) {
        if (userId <= 0) return
        viewModelScope.launch {
            writeLock.withLock {
                // Read from the table, not the state flow, which may not have caught up yet.
                val current = repo.loadOrInitPreferences(userId)
                repo.updatePreferences(change(current))
            }
        }
    }
}
