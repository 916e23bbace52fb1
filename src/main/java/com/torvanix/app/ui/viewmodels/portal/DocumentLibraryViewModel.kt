/*
 * Shows the signed-in user's documents for the current tenant and sends new uploads to the
 * repository. The tenant and user ids come from the stored session when the view model is built.
 * The user id is stored as a string and parsed, so a missing or non-numeric value becomes -1. No
 * refresh is started here, so the list shows only what the local flow emits.
 */
package com.torvanix.app.ui.viewmodels.portal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.data.local.entity.CustomerDocumentEntity
import com.torvanix.app.data.repository.PortalRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class DocumentLibraryViewModel @Inject constructor(
    private val tokenStore: TokenStore,
    private val repo: PortalRepository,
) : ViewModel() {
    val tenantId: Int = tokenStore.readSession()?.tenantId ?: -1
    val userId: Int = tokenStore.readSession()?.userId?.toIntOrNull() ?: -1
    val viewer = tokenStore.viewer()
    /**
     * Because this is a getter, each access reads the repository's property instead of a value
     * held here.
     */
    val captureEvents get() = repo.captureEvents

    /**
     * Both ids must be positive for the list to be observed; otherwise the screen gets the
     * fallback state.
     */
    val documents: StateFlow<List<CustomerDocumentEntity>> = if (tenantId > 0 && userId > 0)
        repo.observeCustomerDocuments(tenantId, userId).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())
    else emptyFlowState(viewModelScope)

    fun upload(
        buildingId: Int?,
        name: String,
        type: String,
        sharing: String,
        notes: String?,
        localPath: String?,
    ) {
        viewModelScope.launch {
            // The ids are the ones read at construction. buildingId, notes and localPath may be
            // null.
            repo.uploadDocument(
                tenantId, userId, buildingId, name, type,
                sharing, notes, localPath,
            )
        }
    }
}
