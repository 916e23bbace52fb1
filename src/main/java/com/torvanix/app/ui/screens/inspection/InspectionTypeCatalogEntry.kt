/*
 * Pairs an inspection type key and label with its category, and precomputes lowercase text joining
 * all three for search.
 */
package com.torvanix.app.ui.screens.inspection

import java.util.Locale

data class InspectionTypeCatalogEntry(
    val key: String,
    val label: String,
    val category: InspectionTypePrimaryCategory
) {
    val searchText: String = listOf(key, label, category.label).joinToString(" ").lowercase(Locale.US)
}
