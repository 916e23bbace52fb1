/*
 * A fixed set of primary inspection categories, each with the text shown to users and included in
 * catalog search.
 */
package com.torvanix.app.ui.screens.inspection

enum class InspectionTypePrimaryCategory(val label: String) {
    FIRE_PROTECTION("Fire Protection"),
    HVAC("HVAC"),
    ELECTRICAL("Electrical"),
    PLUMBING("Plumbing"),
    LIFE_SAFETY("Life Safety"),
    OTHER("Other")
}
