/*
 * Route sort choices, each pairing a server id with a display label.
 */
package com.torvanix.app.ui.viewmodels.tech

enum class RouteSortMode(val serverId: String, val label: String) {
    CONFIGURED("configured", "Configured order"),
    FLOOR("floor", "By floor"),
    ROOM("room", "By room"),
    MANUAL("manual", "Manual"),
}
