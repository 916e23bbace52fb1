/*
 * Orders inspection type options by their category's enum declaration order; options in the same
 * category compare as equal.
 */
package com.torvanix.app.ui.screens.glasses

import kotlin.comparisons.compareValues

class InspectionTypeCategoryComparator : Comparator<InspectionTypeOption> {
    override fun compare(a: InspectionTypeOption, b: InspectionTypeOption) =
        compareValues(a.category.ordinal, b.category.ordinal)
}
