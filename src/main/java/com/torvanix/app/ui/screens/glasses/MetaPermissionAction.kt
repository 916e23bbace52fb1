/*
 * Names five actions as plain constants, carrying no data or behaviour.
 */
package com.torvanix.app.ui.screens.glasses

enum class MetaPermissionAction {
    REQUEST_ONLY,
    RUN_DIAGNOSTICS,
    START_INSPECTION,
    START_STREAM,
    CAPTURE_PHOTO
}
