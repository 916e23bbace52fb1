/*
 * Holds the named color strings of a UI theme and turns them into Android color ints and
 * ColorStateList objects. Callers pass ThemeColor keys, optionally per ViewState with an alpha.
 * colorValueFor resolves each key to its stored string, colorWithAlpha rewrites it as #AARRGGBB,
 * and colorPairs parses the results into state-set and color pairs for stateListFor. LightestBase
 * and DarkestBase are not stored; they are worked out by comparing base1 and base9 by brightness.
 * The theme travels through Parcels by writing and reading its seventeen strings in one fixed
 * order.
 */
package com.s.gr

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.stripe.core.stripeterminal.log.AndroidLog
import kotlin.math.roundToInt

/**
 * Each value is a color string that Color.parseColor must be able to read, in #RRGGBB or #AARRGGBB
 * form, because colorWithAlpha keeps only its last six characters.
 */
data class ColorTheme(
    private val accentColorValue: String,
    private val primaryColor: String,
    private val secondaryColorValue: String,
    private val disabledColorValue: String,
    private val successColor: String,
    private val warningColor: String,
    private val criticalColorValue: String,
    private val base1Color: String,
    private val base2ColorValue: String,
    private val base3Color: String,
    private val base4Color: String,
    private val base5ColorValue: String,
    private val base6ColorValue: String,
    private val base7ColorValue: String,
    private val base8ColorValue: String,
    private val base9ColorValue: String,
    private val secondaryButtonBackgroundColorValue: String,
) : Parcelable {

    /** The brighter of base1Color and base9ColorValue */
    val brighterBaseContrast: String
        get() = brighter(base1Color, base9ColorValue)

    /** The darker of base1Color and base9ColorValue */
    val darkerBaseContrast: String
        get() = darker(base1Color, base9ColorValue)

    /**
     * Returns null rather than an empty list when nothing parsed, so stateListFor can stop early.
     * If a lookup throws, an empty string is used instead, and any entry whose string cannot be
     * parsed is logged and dropped rather than thrown.
     */
    private fun colorPairs(
        colors: Map<ViewState, ThemeColor>,
        alpha: Map<ViewState, Float>,
    ): List<Pair<IntArray, Int>>? {
        return colors.mapNotNull { (att, color) ->
            val colorValue: String = kotlin.runCatching { colorValueFor(color) }.getOrDefault("")
            // A state with no entry in alpha gets 1f, which becomes full opacity.
            val colorValueWithAlpha = colorValue.colorWithAlpha(alpha[att] ?: 1f)
            val result: Result<Pair<IntArray, Int>> = kotlin.runCatching {
                Color.parseColor(colorValueWithAlpha)
            }.map {
                att.stateSet() to it
            }

            result.exceptionOrNull()?.let { error ->
                AndroidLog.e("StripeUiComponents", "Could not parse color: $colorValueWithAlpha.", error)
            }

            result.getOrNull()
        }.takeIf {
            it.isNotEmpty()
        }
    }

    /**
     * Splits the parsed pairs into parallel arrays of state sets and colors. ColorStateList uses
     * the first state set that matches, so the iteration order of colors decides which entry wins
     * when several match.
     */
    fun stateListFor(
        colors: Map<ViewState, ThemeColor>,
        alpha: Map<ViewState, Float> = emptyMap(),
    ): ColorStateList? {
        val colorPairs: List<Pair<IntArray, Int>> = colorPairs(colors, alpha) ?: return null

        val (attr, color) = colorPairs.unzip()

        return ColorStateList(attr.toTypedArray(), color.toIntArray())
    }

    /**
     * Builds a single-entry list under ViewState.Default; returns null when the color string
     * cannot be parsed.
     */
    fun colorStateListFor(color: ThemeColor, alpha: Float = 1f): ColorStateList? {
        return stateListFor(
            colors = mapOf(ViewState.Default to color),
            alpha = mapOf(ViewState.Default to alpha),
        )
    }

    /**
     * Gives the plain color int, or null under the same parse failure as colorStateListFor.
     */
    fun defaultColorFor(color: ThemeColor, alpha: Float = 1f): Int? {
        return colorStateListFor(color, alpha)?.defaultColor
    }

    fun colorValueFor(color: ThemeColor): String {
        return when (color) {
            ThemeColor.Accent -> accentColorValue
            ThemeColor.Primary -> primaryColor
            ThemeColor.Secondary -> secondaryColorValue
            ThemeColor.Disabled -> disabledColorValue
            ThemeColor.Success -> successColor
            ThemeColor.Warning -> warningColor
            ThemeColor.Critical -> criticalColorValue
            ThemeColor.Base1 -> base1Color
            ThemeColor.Base2 -> base2ColorValue
            ThemeColor.Base3 -> base3Color
            ThemeColor.Base4 -> base4Color
            ThemeColor.Base5 -> base5ColorValue
            ThemeColor.Base6 -> base6ColorValue
            ThemeColor.Base7 -> base7ColorValue
            ThemeColor.Base8 -> base8ColorValue
            ThemeColor.Base9 -> base9ColorValue
            ThemeColor.SecondaryButtonBackground -> secondaryButtonBackgroundColorValue
            // The two derived keys call brightness, which parses base1 and base9 directly, so a
            // bad base string throws here instead of being logged.
            ThemeColor.LightestBase -> brighterBaseContrast
            ThemeColor.DarkestBase -> darkerBaseContrast
        }
    }

    /**
     * Scales alpha to 0..255, rounds it and clamps it, then prefixes it to the last six characters
     * of the receiver. Example: alpha 0.5 gives 127.5, rounded to 128, hex "80"; "#FF1A2B3C"
     * becomes "#801A2B3C", replacing the old alpha. Alpha 1.2 gives 306, clamped to 255, hex "ff".
     */
    fun String.colorWithAlpha(alpha: Float): String {
        // Convert the alpha to a hexadecimal string and pad left to ensure two digits
        val alphaHex = (alpha * 0xFF).roundToInt()
            .coerceIn(0, 0xFF) // Ensure the value is within the valid range
            .toString(16)
            .padStart(2, '0')

        // Strip off any existing alpha value (if any) and append the new alpha value
        val baseColor = this.takeLast(6)

        // The hex digits are lowercase, which parseColor accepts.
        return "#$alphaHex$baseColor"
    }

    override fun describeContents() = 0

    /**
     * The write order must match the read order in fromParcel exactly; reordering either side
     * would swap colors after unparceling.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(accentColorValue)
        out.writeString(primaryColor)
        out.writeString(secondaryColorValue)
        out.writeString(disabledColorValue)
        out.writeString(successColor)
        out.writeString(warningColor)
        out.writeString(criticalColorValue)
        out.writeString(base1Color)
        out.writeString(base2ColorValue)
        out.writeString(base3Color)
        out.writeString(base4Color)
        out.writeString(base5ColorValue)
        out.writeString(base6ColorValue)
        out.writeString(base7ColorValue)
        out.writeString(base8ColorValue)
        out.writeString(base9ColorValue)
        out.writeString(secondaryButtonBackgroundColorValue)
    }

    /**
     * Lists every color field by name; the derived brightest and darkest values are not included.
     */
    override fun toString() = buildString {
        append("StripeTheme(")
        append("accentColorValue=$accentColorValue, ")
        append("primaryColorValue=$primaryColor, ")
        append("secondaryColorValue=$secondaryColorValue, ")
        append("disabledColorValue=$disabledColorValue, ")
        append("successColorValue=$successColor, ")
        append("warningColorValue=$warningColor, ")
        append("criticalColorValue=$criticalColorValue, ")
        append("base1ColorValue=$base1Color, ")
        append("base2ColorValue=$base2ColorValue, ")
        append("base3ColorValue=$base3Color, ")
        append("base4ColorValue=$base4Color, ")
        append("base5ColorValue=$base5ColorValue, ")
        append("base6ColorValue=$base6ColorValue, ")
        append("base7ColorValue=$base7ColorValue, ")
        append("base8ColorValue=$base8ColorValue, ")
        append("base9ColorValue=$base9ColorValue, ")
        append("secondaryButtonBackgroundColorValue=$secondaryButtonBackgroundColorValue")
        append(")")
    }

    companion object {

        private val EMPTY = ColorTheme(
            accentColorValue = "",
            primaryColor = "",
            secondaryColorValue = "",
            disabledColorValue = "",
            successColor = "",
            warningColor = "",
            criticalColorValue = "",
            base1Color = "",
            base2ColorValue = "",
            base3Color = "",
            base4Color = "",
            base5ColorValue = "",
            base6ColorValue = "",
            base7ColorValue = "",
            base8ColorValue = "",
            base9ColorValue = "",
            secondaryButtonBackgroundColorValue = "",
        )

        private val PLACEHOLDER = ColorTheme(
            accentColorValue = "",
            primaryColor = "",
            secondaryColorValue = "",
            disabledColorValue = "",
            successColor = "",
            warningColor = "",
            criticalColorValue = "",
            base1Color = "",
            base2ColorValue = "",
            base3Color = "",
            base4Color = "",
            base5ColorValue = "",
            base6ColorValue = "",
            base7ColorValue = "",
            base8ColorValue = "",
            base9ColorValue = "",
            secondaryButtonBackgroundColorValue = "",
        )

        /**
         * Returns the same shared instance on every call, which is fine because the class is
         * immutable.
         */
        @JvmStatic
        fun empty(): ColorTheme {
            return EMPTY
        }

        @JvmStatic
        fun placeholder(): ColorTheme {
            return PLACEHOLDER
        }

        /**
         * On equal brightness the second argument is returned. Example: "#808080" vs "#7F7F81"
         * average 128 and 127.67, so the first wins.
         */
        fun brighter(color1: String, color2: String): String {
            return if (brightness(color1) > brightness(color2)) color1 else color2
        }

        /**
         * On equal brightness the second argument is returned here too, so brighter and darker can
         * return the same string.
         */
        fun darker(color1: String, color2: String): String {
            return if (brightness(color1) < brightness(color2)) color1 else color2
        }

        /**
         * Brightness is the unweighted mean of the red, green and blue channels, 0 to 255, and
         * alpha is ignored. Example: "#FF0000" gives 85.
         */
        private fun brightness(color: String): Double {
            val colorInt = Color.parseColor(color)
            return arrayOf(Color.red(colorInt), Color.green(colorInt), Color.blue(colorInt)).average()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ColorTheme> = ThemeCreator()
    }

    class ThemeCreator : Parcelable.Creator<ColorTheme> {

        override fun createFromParcel(source: Parcel): ColorTheme {
            return source.fromParcel()
        }

        override fun newArray(size: Int): Array<ColorTheme?> {
            return createArray(size)
        }

        /**
         * Reads the seventeen strings in constructor order; !! throws if any slot holds null.
         */
        fun Parcel.fromParcel(): ColorTheme {
            return ColorTheme(
                accentColorValue = readString()!!,
                primaryColor = readString()!!,
                secondaryColorValue = readString()!!,
                disabledColorValue = readString()!!,
                successColor = readString()!!,
                warningColor = readString()!!,
                criticalColorValue = readString()!!,
                base1Color = readString()!!,
                base2ColorValue = readString()!!,
                base3Color = readString()!!,
                base4Color = readString()!!,
                base5ColorValue = readString()!!,
                base6ColorValue = readString()!!,
                base7ColorValue = readString()!!,
                base8ColorValue = readString()!!,
                base9ColorValue = readString()!!,
                secondaryButtonBackgroundColorValue = readString()!!,
            )
        }

        /**
         * Android fills this typed array itself; every slot starts as null.
         */
        fun createArray(size: Int): Array<ColorTheme?> {
            return arrayOfNulls(size)
        }
    }
}
