/*
 * Turns a color list's default color into "#RRGGBB", dropping alpha.
 */
package com.s.gm

import android.content.res.ColorStateList

fun ColorStateList.colorToHex(): String {
    val color = defaultColor
    return String.format("#%06X", 0xFFFFFF and color)
}
