/*
 * Wraps another comparator and breaks its ties by label, lowercased with Locale.ROOT so case does
 * not affect order.
 */
package com.torvanix.app.ui.screens.glasses

import java.util.Locale
import kotlin.comparisons.compareValues

class InspectionTypeLabelComparator(
    private val previousComparator: Comparator<InspectionTypeOption>
) : Comparator<InspectionTypeOption> {
    override fun compare(a: InspectionTypeOption, b: InspectionTypeOption): Int {
        val previousResult = previousComparator.compare(a, b)
        // For example, wrapping the category comparator puts "apple" before "Banana" within one
        // category.
        if (previousResult != 0) return previousResult
        return compareValues(
            a.label.lowercase(Locale.ROOT),
            b.label.lowercase(Locale.ROOT)
        )
    }
}
