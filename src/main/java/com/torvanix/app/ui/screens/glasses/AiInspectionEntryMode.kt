/*
 * Enumerates the two AI inspection entry modes, PHONE and GLASSES.
 */
package com.torvanix.app.ui.screens.glasses

enum class AiInspectionEntryMode {
    PHONE,
    GLASSES,
}
