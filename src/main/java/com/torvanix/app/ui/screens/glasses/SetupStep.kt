/*
 * Declares eight step constants whose ordinals follow the order shown.
 */
package com.torvanix.app.ui.screens.glasses

enum class SetupStep {
    SELECT_PROVIDER,
    SCAN,
    CONNECTING,
    CONNECTED,
    WIFI_CONFIG,
    COMPLETE,
    META_REGISTRATION,
    META_WAITING
}
