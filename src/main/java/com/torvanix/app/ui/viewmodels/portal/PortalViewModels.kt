package com.torvanix.app.ui.viewmodels.portal

import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.disclosure.ViewerContext
import com.torvanix.app.disclosure.ViewerContextResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn

// Used when there is no tenant: a state that always holds an empty list.
internal fun <T> emptyFlowState(scope: CoroutineScope): StateFlow<List<T>> =
    flowOf(emptyList<T>()).stateIn(scope, SharingStarted.Eagerly, emptyList())

// The signed-in viewer that a SecureSurface names in its watermark and capture events; null
// without a session.
internal fun TokenStore.viewer(): ViewerContext? = readSession()?.let {
    ViewerContextResolver.build(it.token, it.name, it.email, it.userId, it.tenantId?.toString(), it.role.rawId)
}
