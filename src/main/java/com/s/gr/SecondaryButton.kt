/*
 * A button that themes its inner MaterialButton. The text uses the lightest base color and fades
 * to 30% alpha when disabled. One state color list, read from the layout attribute, is used for
 * both the background tint and the stroke.
 */
package com.s.gr

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.button.MaterialButton
import com.s.go.SecondaryButtonBinding
import com.stripe.cots.R

class SecondaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ButtonView(context, attrs) {

    private val binding =
        SecondaryButtonBinding.inflate(LayoutInflater.from(context), this)
    private val button = binding.button

    private val buttonView: MaterialButton
        get() = button

    override fun getButton(): MaterialButton = button

    /**
     * Read once at construction; when the attribute is missing, SecondaryButtonBackground is used.
     */
    private val backgroundThemeColor = themedAttributes.getThemeColor(
        R.styleable.StripeSecondaryButton,
        R.styleable.StripeSecondaryButton_backgroundThemeColor,
        ThemeColor.SecondaryButtonBackground
    )

    init {
        setup()
    }

    override fun applyTheme(theme: ColorTheme) {
        // The Enabled and Disabled states map to the same color, so only the alpha changes between
        // them: 1.0 by default, 0.3 when disabled.
        val textColor = theme.stateListFor(
            mapOf(
                ViewState.Enabled to ThemeColor.LightestBase,
                ViewState.Disabled to ThemeColor.LightestBase
            ),
            mapOf(
                ViewState.Disabled to 0.3f,
            )
        )
        textColor?.let { buttonView.setTextColor(textColor) }

        // Only a Default entry is given, so every state gets the same background color.
        val backgroundColor = theme.stateListFor(
            mapOf(ViewState.Default to backgroundThemeColor),
        )

        // A null list from the theme leaves the earlier background tint and stroke in place.
        backgroundColor?.let { buttonView.backgroundTintList = it }
        backgroundColor?.let { buttonView.strokeColor = it }
    }
}
