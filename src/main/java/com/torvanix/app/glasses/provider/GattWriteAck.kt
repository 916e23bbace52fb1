/*
 * Forwards a command-write status code to the provider's event stream as an acknowledgement event.
 */
package com.torvanix.app.glasses.provider

import com.torvanix.app.glasses.GlassesEvent

internal suspend fun emitCommandWriteAck(provider: HK15GlassesProvider, status: Int) {
    provider._events.emit(GlassesEvent.CommandWriteAck(status))
}
