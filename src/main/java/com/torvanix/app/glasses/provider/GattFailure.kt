/*
 * Emits an error event through the provider's event stream after a GATT 133 connection failure,
 * advising a Bluetooth toggle.
 */
package com.torvanix.app.glasses.provider

import com.torvanix.app.glasses.GlassesEvent

internal suspend fun emitGattFailure(provider: HK15GlassesProvider) {
    provider._events.emit(GlassesEvent.Error("Connection failed (GATT 133). Try toggling Bluetooth off/on, then reconnect."))
}
