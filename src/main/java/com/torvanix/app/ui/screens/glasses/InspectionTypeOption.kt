/*
 * Pairs an inspection type key and display label with its primary category.
 */
package com.torvanix.app.ui.screens.glasses

import com.torvanix.app.ui.screens.inspection.InspectionTypePrimaryCategory

data class InspectionTypeOption(
    val key: String,
    val label: String,
    val category: InspectionTypePrimaryCategory
)
