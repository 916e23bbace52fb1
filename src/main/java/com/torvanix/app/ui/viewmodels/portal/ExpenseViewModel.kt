/*
 * Lists a tenant's expenses from the repository and records new expenses for the signed-in
 * employee. Both ids are read once from the stored session. The employee id is parsed from a
 * string, so a missing or non-numeric value gives -1.
 */
package com.torvanix.app.ui.viewmodels.portal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.data.local.entity.ExpenseEntity
import com.torvanix.app.data.repository.PortalRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ExpenseViewModel @Inject constructor(
    private val tokenStore: TokenStore,
    private val repo: PortalRepository,
) : ViewModel() {
    val tenantId: Int = tokenStore.readSession()?.tenantId ?: -1
    /**
     * Only tenantId decides whether the list is observed and refreshed below. employeeId is used
     * only by log.
     */
    val employeeId: Int = tokenStore.readSession()?.userId?.toIntOrNull() ?: -1

    val expenses: StateFlow<List<ExpenseEntity>> = if (tenantId > 0)
        /**
         * Upstream collection stops 5 seconds after the last collector leaves. The initial value
         * is an empty list.
         */
        repo.observeExpenses(tenantId).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())
    else emptyFlowState(viewModelScope)

    init {
        // Pulls the server's expenses into the local table observed above; a failed pull leaves the
        // saved rows as they are.
        if (tenantId > 0) viewModelScope.launch { repo.refreshExpenses(tenantId) }
    }

    fun log(
        date: String,
        category: String,
        amount: Double,
        description: String?,
        receiptPath: String?,
        customerId: String?,
        jobType: String?,
        mileage: Double,
    ) {
        viewModelScope.launch {
            // Arguments are passed on in order, along with the ids captured at construction, so a
            // later session change is not picked up.
            repo.logExpense(
                tenantId, employeeId, date, category, amount,
                description, receiptPath, customerId, jobType, mileage,
            )
        }
    }
}
