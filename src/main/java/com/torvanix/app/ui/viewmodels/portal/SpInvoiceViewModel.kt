package com.torvanix.app.ui.viewmodels.portal

import androidx.lifecycle.ViewModel
import com.torvanix.app.data.local.TokenStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SpInvoiceViewModel @Inject constructor(
    private val tokenStore: TokenStore
) : ViewModel() {
    /**
     * Read once at construction; -1 when there is no session.
     */
    val tenantId: Int = tokenStore.readSession()?.tenantId ?: -1
}
