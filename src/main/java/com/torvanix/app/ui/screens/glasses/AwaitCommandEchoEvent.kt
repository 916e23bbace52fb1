/*
 * Suspends until glassesManager.events emits an event that isCommandEchoEvent accepts, then
 * returns that match.
 */
package com.torvanix.app.ui.screens.glasses

import com.torvanix.app.glasses.GlassesEvent
import kotlinx.coroutines.flow.first

private suspend fun AIInspectionViewModel.awaitCommandEchoEvent(): GlassesEvent {
    return glassesManager.events.first { event ->
        isCommandEchoEvent(event)
    }
}
