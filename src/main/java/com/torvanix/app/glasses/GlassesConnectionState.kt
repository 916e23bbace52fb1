package com.torvanix.app.glasses

/** Connection state of the glasses. */
enum class GlassesConnectionState {
    /**
     * Listed in the order a connection moves through.
     */
    DISCONNECTED,
    SCANNING,
    CONNECTING,
    CONNECTED
}
