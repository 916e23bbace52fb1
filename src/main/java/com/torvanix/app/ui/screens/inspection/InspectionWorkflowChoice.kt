/*
 * Lists the inspection workflows, each with a stored string key and a user-facing label.
 */
package com.torvanix.app.ui.screens.inspection

enum class InspectionWorkflowChoice(
    val storageValue: String,
    val displayLabel: String,
) {
    STANDARD("standard", "Phone capture"),
    AI_DEVICE("ai_device", "Phone capture + AI"),
    AI_GLASSES("ai_glasses", "Glasses capture + AI");

    companion object {
        /**
         * Returns null for a null or unrecognised key instead of throwing.
         */
        fun fromStorage(value: String?): InspectionWorkflowChoice? =
            entries.firstOrNull { it.storageValue == value }
    }
}
