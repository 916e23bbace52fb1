/*
 * A text button built on an inner MaterialButton. Its look comes from optional layout attributes
 * read at construction and from the theme at applyTheme time. Background, text and stroke theme
 * colors are each optional. A missing text color falls back to Secondary when enabled and Base6
 * when disabled. A missing background or stroke color leaves that part of the button untouched.
 * The view also drives a shrink animation for the pressed state.
 */
package com.s.gr

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.widget.TextViewCompat
import com.google.android.material.button.MaterialButton
import com.s.go.TextButtonBinding
import com.stripe.cots.R

class TextButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ButtonView(context, attrs), AnimatedView {
    override var currentAnimator: ValueAnimator? = null

    private val binding =
        TextButtonBinding.inflate(LayoutInflater.from(context), this)
    private val button = binding.button

    private val buttonView: MaterialButton
        get() = button

    override fun getButton(): MaterialButton = button

    /**
     * Null when the attribute is absent, and applyTheme then skips the whole background step.
     */
    private val backgroundThemeColor = themedAttributes
            .getOptionalThemeColor(
                R.styleable.StripeTextButton,
                R.styleable.StripeTextButton_backgroundThemeColor
            )

    private val textThemeColor = themedAttributes
            .getOptionalThemeColor(
                R.styleable.StripeTextButton,
                R.styleable.StripeTextButton_textThemeColor
            )

    private val strokeThemeColor = themedAttributes
            .getOptionalThemeColor(
                R.styleable.StripeTextButton,
                R.styleable.StripeTextButton_strokeThemeColor
            )

    /**
     * Defaults to 0, and applyTheme always writes this value, so a button with no stroke-width
     * attribute ends up with no stroke.
     */
    private val strokeWidth =
        themedAttributes.getDimensionPixelSize(R.attr.textButtonStrokeWidth, 0)

    /**
     * Sets the icon for the button via a drawable resource.
     */
    fun setIcon(iconResource: Int) {
        buttonView.setIconResource(iconResource)
    }

    /**
     * Sets the pressed state of the button, allowing it to animate to the pressed state.
     */
    fun setPressedState(isPressed: Boolean) {
        // The button is disabled while pressed, so it shows its disabled colors and ignores
        // clicks. It then scales to 95% over 150 ms. This uses the view's own animate() rather
        // than currentAnimator.
        buttonView.isPressed = isPressed
        if (isPressed) {
            // Scale down the button when pressed
            buttonView.isEnabled = false
            buttonView.animate()
                .scaleX(0.95f)
                .scaleY(0.95f)
                .setDuration(150L)
                .start()
        } else {
            // Return button to original size when unpressed
            buttonView.isEnabled = true
            buttonView.animate()
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setDuration(150L)
                .start()
        }
    }

    init {
        setup()

        // Setup icon
        setIcon(themedAttributes.getResourceId(R.styleable.StripeTextButton,
            R.styleable.StripeTextButton_icon))

        buttonView.textAlignment = themedAttributes.getInt(
            R.styleable.StripeTextButton,
            R.styleable.StripeTextButton_android_textAlignment
        )

        // A reference of 0 means no text appearance was given, so the button's default style is
        // kept.
        val textAppearance = themedAttributes
            .getResourceId(
                R.styleable.StripeTextButton,
                R.styleable.StripeTextButton_textAppearance
            )
        if (textAppearance != 0) {
            TextViewCompat.setTextAppearance(buttonView, textAppearance)
        }

        // Setup corner radius
        themedAttributes
            .getDimensionPixelSize(R.attr.cornerRadius, -1)
            .let { if (it != -1) it else null }
            ?.let {
                buttonView.cornerRadius = it
            }

        // Set padding
        val dimensionPixelSize = themedAttributes.getDimensionPixelSize(
            android.R.attr.padding,
            0
        )
        buttonView.setPadding(
            dimensionPixelSize, dimensionPixelSize, dimensionPixelSize,
            dimensionPixelSize
        )

        val iconPadding = themedAttributes.getDimensionPixelSize(
            R.attr.iconPadding,
            0
        )
        buttonView.iconPadding = iconPadding
    }

    override fun applyTheme(theme: ColorTheme) {
        // Background
        backgroundThemeColor?.let { themeColor ->
            buttonView.setBackgroundColor(Color.TRANSPARENT)
            buttonView.rippleColor = null

            // Same color in both states, so only alpha changes: full when enabled, 60% when
            // disabled.
            val backgroundColor = theme.stateListFor(
                mapOf(
                    ViewState.Enabled to themeColor,
                    ViewState.Disabled to themeColor
                ),
                mapOf(
                    ViewState.Enabled to 1.0f,
                    ViewState.Disabled to 0.6f
                ),
            )
            // The tint goes on both this container and the inner button.
            backgroundColor?.let { backgroundTintList = it }
            backgroundColor?.let { buttonView.backgroundTintList = it }
        }

        // Text, Icon
        val textColor: ColorStateList? = if (textThemeColor != null) {
            theme.stateListFor(
                mapOf(
                    ViewState.Enabled to textThemeColor,
                    ViewState.Disabled to textThemeColor
                ),
                mapOf(
                    ViewState.Enabled to 1.0f,
                    ViewState.Disabled to 0.6f
                ),
            )
        } else {
            theme.stateListFor(
                mapOf(
                    ViewState.Enabled to ThemeColor.Secondary,
                    ViewState.Disabled to ThemeColor.Base6
                ),
            )
        }

        // The icon shares the text's color list, so both dim together when disabled.
        textColor?.let { buttonView.setTextColor(it) }
        textColor?.let { buttonView.iconTint = it }

        // Stroke
        strokeThemeColor?.let {
            // Without a stroke-color attribute the stroke keeps its current color, but its width
            // is still set below.
            val strokeColor = theme.colorStateListFor(it)
            strokeColor?.let { buttonView.strokeColor = it }
        }

        // Stroke Width
        buttonView.strokeWidth = strokeWidth
    }

    /**
     * Calls the AnimatedView cancelAnimation once the view has been detached from the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        cancelAnimation()
    }
}
