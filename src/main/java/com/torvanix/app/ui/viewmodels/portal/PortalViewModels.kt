package com.torvanix.app.ui.viewmodels.portal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn

// Used when there is no tenant: a state that always holds an empty list.
internal fun <T> emptyFlowState(scope: CoroutineScope): StateFlow<List<T>> =
    flowOf(emptyList<T>()).stateIn(scope, SharingStarted.Eagerly, emptyList())
