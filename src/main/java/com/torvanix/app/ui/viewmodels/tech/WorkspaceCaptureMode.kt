package com.torvanix.app.ui.viewmodels.tech

/**
 * How evidence is captured in the inspection workspace. GLASSES opens the glasses live-view pane.
 */
enum class WorkspaceCaptureMode(val displayLabel: String) {
    PHONE("Phone"),
    GLASSES("Glasses"),
}
