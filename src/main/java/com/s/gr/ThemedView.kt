/*
 * Base FrameLayout that applies the ColorTheme found by ThemeLookup whenever the view attaches and
 * whenever an observed property changes value.
 */
package com.s.gr

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty

abstract class ThemedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), Themeable {

    /**
     * Created on first use and then shared by every read of XML attributes.
     */
    val themedAttributes by lazy { ThemedAttributes(context, attrs) }

    private fun findTheme() = ThemeLookup.findTheme(this)

    // Re-applies the current theme whenever the delegated value changes.
    fun <T> observed(defaultValue: T): ReadWriteProperty<Any?, T> =
        Delegates.observable(defaultValue) { _, oldValue, newValue ->
            if (oldValue != newValue) {
                findTheme()?.let(::applyTheme)
            }
        }

    /**
     * Starts from the XML theme color, or default, and re-themes on change; setting an equal value
     * does nothing.
     */
    fun styleableColor(styleable: IntArray, attr: Int, default: ThemeColor) =
        observed(themedAttributes.getThemeColor(styleable, attr, default))

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findTheme()?.let(::applyTheme)
    }
}
