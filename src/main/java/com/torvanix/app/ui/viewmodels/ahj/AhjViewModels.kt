package com.torvanix.app.ui.viewmodels.ahj

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn

// ── Shared helper ────────────────────────────────────────────────────────────

internal fun <T> emptyFlowState(scope: CoroutineScope): StateFlow<List<T>> =
    flowOf(emptyList<T>()).stateIn(scope, SharingStarted.Eagerly, emptyList())
