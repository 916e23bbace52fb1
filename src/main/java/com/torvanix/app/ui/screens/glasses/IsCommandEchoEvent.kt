/*
 * Treats status, battery and device-support events as command echoes, and write acks only when
 * their status is zero.
 */
package com.torvanix.app.ui.screens.glasses

import com.torvanix.app.glasses.GlassesEvent

internal fun isCommandEchoEvent(event: GlassesEvent): Boolean {
    return when (event) {
        is GlassesEvent.Status,
        is GlassesEvent.Battery,
        is GlassesEvent.DeviceSupport,
        -> true
        is GlassesEvent.CommandWriteAck -> event.status == 0
        else -> false
    }
}
