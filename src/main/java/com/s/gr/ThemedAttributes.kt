/*
 * Reads a themed view's layout attributes through Context.obtainStyledAttributes, with each getter
 * obtaining and recycling its own TypedArray through read. The single-attribute overloads wrap the
 * id in a one-element array, so that attribute sits at index 0. The styleable overloads index into
 * the given styleable array. Theme colours are stored as ThemeColor ordinals and turned back into
 * entries.
 */
package com.s.gr

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

/**
 * Reads a themed view's layout attributes: one attribute by its id, or one entry of a styleable by
 * its index. A value the layout does not set gives the default.
 */
class ThemedAttributes(private val context: Context, private val attrs: AttributeSet?) {

    /**
     * The array is recycled in finally, so it is released even when block throws; since every
     * getter calls this, reading several attributes obtains and recycles one array per read.
     */
    private fun <T> read(styleable: IntArray, block: (TypedArray) -> T): T {
        val array = context.obtainStyledAttributes(attrs, styleable)
        try {
            return block(array)
        } finally {
            array.recycle()
        }
    }

    /**
     * Gives null when the layout does not set the attribute, since TypedArray.getText returns null
     * for an undefined value.
     */
    fun getText(attr: Int): CharSequence? = read(intArrayOf(attr)) { it.getText(0) }

    fun getInt(attr: Int, defaultValue: Int): Int = read(intArrayOf(attr)) { it.getInt(0, defaultValue) }

    fun getBoolean(attr: Int, defaultValue: Boolean): Boolean =
        read(intArrayOf(attr)) { it.getBoolean(0, defaultValue) }

    fun getDimensionPixelSize(attr: Int, defaultValue: Int): Int =
        read(intArrayOf(attr)) { it.getDimensionPixelSize(0, defaultValue) }

    fun getResourceId(attr: Int, defaultValue: Int = 0): Int =
        read(intArrayOf(attr)) { it.getResourceId(0, defaultValue) }

    fun getInt(styleableRes: IntArray, attrRes: Int, defaultValue: Int = 0): Int =
        read(styleableRes) { it.getInt(attrRes, defaultValue) }

    fun getBoolean(styleableRes: IntArray, attrRes: Int, defaultValue: Boolean = false): Boolean =
        read(styleableRes) { it.getBoolean(attrRes, defaultValue) }

    fun getFloat(styleableRes: IntArray, attrRes: Int, defaultValue: Float): Float =
        read(styleableRes) { it.getFloat(attrRes, defaultValue) }

    fun getDimensionPixelSize(styleableRes: IntArray, attrRes: Int, defaultValue: Int = 0): Int =
        read(styleableRes) { it.getDimensionPixelSize(attrRes, defaultValue) }

    fun getResourceId(styleableRes: IntArray, attrRes: Int, defaultValue: Int = 0): Int =
        read(styleableRes) { it.getResourceId(attrRes, defaultValue) }

    /**
     * hasValue separates an unset attribute from ordinal 0 (Accent); a stored 2 gives Secondary,
     * and only values 0 to 18 map to an entry.
     */
    fun getOptionalThemeColor(styleableRes: IntArray, attrRes: Int): ThemeColor? =
        read(styleableRes) { if (it.hasValue(attrRes)) ThemeColor.entries[it.getInt(attrRes, 0)] else null }

    /**
     * The default applies only when the attribute is unset, not when it is set to Accent.
     */
    fun getThemeColor(styleableRes: IntArray, attrRes: Int, defaultValue: ThemeColor): ThemeColor =
        getOptionalThemeColor(styleableRes, attrRes) ?: defaultValue
}
