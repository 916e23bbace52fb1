/*
 * Small view helpers that toggle a button's visibility together with its click handler, move
 * accessibility focus to a view, and turn a drawable resource into an Icon.
 */
package com.s.gi

import android.content.Context
import android.graphics.drawable.Icon
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.s.gr.IconButton

/**
 * Hidden buttons also lose their listener, so a GONE button holds no stale callback.
 */
fun setClickEnabled(
    view: IconButton,
    enabled: Boolean,
    onClick: () -> Unit,
) = if (enabled) {
    view.visibility = View.VISIBLE
    view.setOnClickListener { onClick() }
} else {
    view.visibility = View.GONE
    view.setOnClickListener(null)
}

fun requestAccessibilityFocus(view: View) {
    view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
}

/**
 * Yields null when the drawable cannot be loaded; otherwise rasterizes it at its intrinsic size
 * before wrapping it.
 */
fun getIcon(
    context: Context,
    @DrawableRes resId: Int
) = ContextCompat.getDrawable(context, resId)?.let { drawable ->
    Icon.createWithBitmap(
        drawable.toBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight)
    )
}
