/*
 * A frame layout that paints its own background from a theme and pushes the same theme down to
 * every Themeable descendant. The last applied theme is kept in stripeTheme. Each setter reapplies
 * that theme at once, but only if a theme has already arrived; otherwise it just records the
 * setting for the first applyTheme.
 */
package com.s.gr

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.stripe.cots.R

class ThemedLayout @JvmOverloads constructor(
    c: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(c, attrs), Themeable {
    /**
     * Stays null until applyTheme runs; the setters use that to tell whether there is anything to
     * redraw.
     */
    var stripeTheme: ColorTheme? = null
        internal set

    /**
     * A Drawable used as the background instead of the theme's base color,
     * when set.
     */
    private var backgroundThemeColorStateListDrawable: StateListDrawable? = null

    /**
     * If true, gives background a 20% opacity.
     */
    private var applyTranslucency = false

    /**
     * If true, the background is drawn with rounded top corners.
     */
    private var roundTopCorners = false

    override fun applyTheme(theme: ColorTheme) {
        stripeTheme = theme
        // A supplied state-list drawable always wins over the Base1 color, translucency and
        // rounded corners. If the theme has no Base1 color, the background is left as it was.
        backgroundThemeColorStateListDrawable?.let {
            background = it
        } ?: run {
            theme.defaultColorFor(ThemeColor.Base1)?.let { color ->
                // Alpha 50 of 255 (about 20% opacity) when translucent
                val backgroundColor =
                    ColorUtil.withAlpha(color, if (applyTranslucency) 50 else 255)
                if (roundTopCorners) {
                    // A mutated copy of the rounded-corner drawable is tinted with the computed color,
                    // including the reduced alpha when translucent.
                    val drawable =
                        ContextCompat.getDrawable(context, R.drawable.rounded_corners_background)?.mutate()
                    drawable?.let {
                        it.setTint(backgroundColor)
                        background = it
                    }
                } else {
                    setBackgroundColor(backgroundColor)
                }
            }
        }

        applyThemeToChildren(children, theme)
    }

    fun setBackgroundThemeColorStateListDrawable(backgroundThemeColorStateListDrawable: StateListDrawable?) {
        this.backgroundThemeColorStateListDrawable = backgroundThemeColorStateListDrawable

        stripeTheme?.let { applyTheme(it) }
    }

    fun setRoundTopCorners(roundTopCorners: Boolean) {
        // Returns early when the value does not change, so an unchanged setting triggers no
        // redraw.
        if (this.roundTopCorners != roundTopCorners) {
            this.roundTopCorners = roundTopCorners
            stripeTheme?.let { applyTheme(it) }
        }
    }

    fun setApplyTranslucencyToBackground(applyTranslucency: Boolean) {
        this.applyTranslucency = applyTranslucency

        stripeTheme?.let { applyTheme(it) }
    }

    /**
     * Walks the whole subtree depth-first. A Themeable ViewGroup is themed itself and then its
     * children are visited too.
     */
    private fun applyThemeToChildren(children: Sequence<View>, theme: ColorTheme) {
        children.forEach { child ->
            if (child is Themeable) {
                child.applyTheme(theme)
            }
            if (child is ViewGroup) {
                applyThemeToChildren(child.children, theme)
            }
        }
    }

    companion object
}
