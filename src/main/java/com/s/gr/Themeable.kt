package com.s.gr

/** A view that paints itself from a [ColorTheme]; ThemedLayout hands its theme to each one below it. */
interface Themeable {
    fun applyTheme(theme: ColorTheme)
}
