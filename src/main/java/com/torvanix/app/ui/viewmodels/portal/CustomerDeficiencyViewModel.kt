package com.torvanix.app.ui.viewmodels.portal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvanix.app.data.repository.PortalRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** Lets the customer accept a proposal for a deficiency. */
@HiltViewModel
class CustomerDeficiencyViewModel @Inject constructor(private val repo: PortalRepository) : ViewModel() {
    /**
     * tier may be null and is forwarded unchanged. Nothing comes back to the caller, and the call
     * is cancelled if the ViewModel is cleared first.
     */
    fun acceptProposal(deficiencyId: Int, tier: String?) {
        viewModelScope.launch { repo.acceptProposalForDeficiency(deficiencyId, tier) }
    }
}
