package com.s.gr

import android.view.View

internal object ThemeLookup {
    /** The theme of the nearest ThemedLayout above [view] that has one, or null. */
    fun findTheme(view: View): ColorTheme? {
        var parent = view.parent
        while (parent != null) {
            if (parent is ThemedLayout) parent.stripeTheme?.let { return it }
            parent = parent.parent
        }
        return null
    }
}
