/*
 * Private, so only code in this file can use its three constants.
 */
package com.torvanix.app.ui.screens.glasses

private enum class PendingRuntimePermissionAction {
    START,
    DIAGNOSTICS,
    SCAN
}
