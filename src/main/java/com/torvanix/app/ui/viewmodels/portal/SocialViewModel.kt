/*
 * Shows the signed-in tenant's social posts from the local store and hands new posts to the
 * repository. The tenant id is read once from the session, and the list and startup pull only run
 * when it is positive.
 */
package com.torvanix.app.ui.viewmodels.portal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.data.local.entity.SocialPostEntity
import com.torvanix.app.data.repository.PortalRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class SocialViewModel @Inject constructor(
    private val tokenStore: TokenStore,
    private val repo: PortalRepository
) : ViewModel() {

    val tenantId: Int = tokenStore.readSession()?.tenantId ?: -1

    /**
     * With no valid tenant the flow is never observed. Otherwise it stays collected 5 seconds
     * after the last subscriber leaves, starting from an empty list.
     */
    val posts: StateFlow<List<SocialPostEntity>> = if (tenantId > 0) {
        repo.observeSocialPosts(tenantId).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())
    } else {
        emptyFlowState(viewModelScope)
    }

    init {
        // Pulls the server's social posts into the local table observed above; a failed pull leaves the
        // saved rows as they are.
        if (tenantId > 0) viewModelScope.launch { repo.refreshSocialPosts(tenantId) }
    }

    fun publish(
        content: String,
        platforms: List<String>,
        photoLocalPath: String?,
        templateUsed: String?,
        customerConsent: Boolean,
        scheduledAt: Long?
    ) {
        // The call is not awaited and its outcome is not read, so publish reports nothing back.
        // tenantId is sent as read, even when it is -1.
        viewModelScope.launch {
            repo.createSocialPost(tenantId, content, platforms, photoLocalPath, templateUsed, customerConsent, scheduledAt)
        }
    }
}
