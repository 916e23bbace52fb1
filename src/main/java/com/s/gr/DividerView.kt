package com.s.gr

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

class DividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ThemedView(context, attrs) {

    private val divider = View(context, attrs).apply {
        // One dp, truncated to whole pixels but never less than one. For example, density 2.75
        // gives 2 px, and density 0.75 gives a height of 1.
        val height = this@DividerView.resources.displayMetrics.density.toInt().coerceAtLeast(1)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            height,
        )
    }

    init {
        addView(divider)
    }

    override fun applyTheme(theme: ColorTheme) {
        theme.defaultColorFor(ThemeColor.Base3)?.let(divider::setBackgroundColor)
    }
}
