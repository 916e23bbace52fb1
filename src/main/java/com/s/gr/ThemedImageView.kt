/*
 * A custom view that wraps an inflated inner image and tints its foreground and background from
 * the current theme. Theme colors are resolved in applyTheme and cached in foregroundColor and
 * backgroundColor. Every later image change repaints through applyColors. Either layer can be left
 * untinted through the allow flags. The content description is moved onto the inner image so that
 * screen readers land on it.
 */
package com.s.gr

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.s.go.ImageViewBinding
import com.stripe.cots.R

class ThemedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ThemedView(context, attrs) {
    private companion object

    private val binding =
        ImageViewBinding.inflate(LayoutInflater.from(context), this)
    private val imageView = binding.image

    /**
     * Read once from the layout attributes, so onFinishInflate can copy it to the inner image.
     */
    private val contentDescription = themedAttributes.getText(android.R.attr.contentDescription)

    @get:JvmName("foregroundThemeColorValue") @set:JvmName("foregroundThemeColorValue")
    private var foregroundThemeColor by styleableColor(
        R.styleable.StripeImageView,
        R.styleable.StripeImageView_foregroundThemeColor,
        ThemeColor.Base7
    )

    @get:JvmName("backgroundThemeColorValue") @set:JvmName("backgroundThemeColorValue")
    private var backgroundThemeColor by styleableColor(
        R.styleable.StripeImageView,
        R.styleable.StripeImageView_backgroundThemeColor,
        ThemeColor.Base3
    )

    @get:JvmName("allowForegroundThemingValue") @set:JvmName("allowForegroundThemingValue")
    private var allowForegroundTheming by observed(true)
    @get:JvmName("allowBackgroundThemingValue") @set:JvmName("allowBackgroundThemingValue")
    private var allowBackgroundTheming by observed(true)

    /**
     * Null until the first applyTheme call, so tinting before a theme is applied passes no color.
     */
    private var foregroundColor: Int? = null
    private var backgroundColor: Int? = null

    init {
        // The outer view hides itself from accessibility and the inner image takes its place, so
        // the description set below is what gets announced.
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        imageView.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        setImageResource(themedAttributes.getResourceId(android.R.attr.src))
        setContentDescription(contentDescription)

        // The attribute's integer is used as the ScaleType ordinal. The value -1 means the
        // attribute is absent, and the layout's own scale type stays.
        val scaleIndex = themedAttributes.getInt(android.R.attr.scaleType, -1)
        if (scaleIndex != -1) {
            imageView.scaleType = ImageView.ScaleType.entries[scaleIndex]
        }
    }

    fun getForegroundThemeColor(): ThemeColor = this.foregroundThemeColor

    fun getBackgroundThemeColor(): ThemeColor = this.backgroundThemeColor

    fun getAllowBackgroundTheming(): Boolean = this.allowBackgroundTheming

    fun getAllowForegroundTheming(): Boolean = this.allowForegroundTheming

    fun setAllowBackgroundTheming(value: Boolean) {
        allowBackgroundTheming = value
    }

    fun setAllowForegroundTheming(value: Boolean) {
        allowForegroundTheming = value
    }

    fun setBackgroundThemeColor(value: ThemeColor) {
        backgroundThemeColor = value
    }

    fun setForegroundThemeColor(value: ThemeColor) {
        foregroundThemeColor = value
    }

    /**
     * Tint is reapplied after each image change so the new drawable gets the cached theme colors.
     */
    fun setImageResource(resId: Int) {
        imageView.setImageResource(resId)
        applyColors()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        imageView.contentDescription = contentDescription
    }

    /**
     * The listener removes itself on the first layout change, so each call assigns the description
     * only once. Several calls before a layout each queue their own listener.
     */
    override fun setContentDescription(contentDescription: CharSequence?) {
        // Once laid out, the description goes straight to the inner image; before that it is
        // applied after the next layout pass.
        if (isLaidOut) {
            imageView.contentDescription = contentDescription
            return
        }
        this.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                removeOnLayoutChangeListener(this)
                imageView.contentDescription = contentDescription
            }
        })
    }

    override fun applyTheme(theme: ColorTheme) {
        foregroundColor = theme.defaultColorFor(
            getForegroundThemeColor()
        )

        backgroundColor = theme.defaultColorFor(
            getBackgroundThemeColor()
        )

        applyColors()
    }

    private fun applyColors() {
        // A disallowed layer passes null rather than its cached color, which leaves that layer's
        // tint to ImageViewTinting's null handling.
        ImageViewTinting.tint(
            imageView,
            if (getAllowForegroundTheming()) foregroundColor else null,
            if (getAllowBackgroundTheming()) backgroundColor else null
        )
    }
}
