package com.s.gr

import android.graphics.Color

object ColorUtil {
    /** [color] with its alpha replaced by [alpha] (0 to 255). */
    fun withAlpha(color: Int, alpha: Int): Int =
        Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
}
