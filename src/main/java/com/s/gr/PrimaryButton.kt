/*
 * Button filled with the Primary theme color, with LightestBase text and icon dimmed to 0.3 alpha
 * when disabled and a Disabled background. It inflates its MaterialButton and then calls setup().
 * As an AnimatedView it keeps the running animator and cancels the animation when it is detached
 * from the window.
 */
package com.s.gr

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import com.google.android.material.button.MaterialButton
import com.s.go.PrimaryButtonBinding

/** Button tinted with the primary theme color. */
internal class PrimaryButton
  @JvmOverloads
  constructor(
    context: Context,
    attrs: AttributeSet? = null,
  ) : ButtonView(context, attrs), AnimatedView {
    private val binding = PrimaryButtonBinding.inflate(LayoutInflater.from(context), this)

    private val button = binding.button
    override fun getButton(): Button {
      return getMaterialButton()
    }

    internal fun getMaterialButton(): MaterialButton {
      return button
    }

    // Holds the animator in progress for AnimatedView; null when nothing runs.
    override var currentAnimator: ValueAnimator? = null

    init {
      setup()
    }

    override fun applyTheme(theme: ColorTheme) {
      // Only the disabled state has an alpha entry, so enabled text keeps full opacity.
      val textColorsCs =
        theme.stateListFor(
          colors =
            mapOf(
              ViewState.Enabled to ThemeColor.LightestBase,
              ViewState.Disabled to ThemeColor.LightestBase,
            ),
          alpha =
            mapOf(
              ViewState.Disabled to 0.3f,
            ),
        )
      if (textColorsCs != null) {
        getMaterialButton().setTextColor(textColorsCs)
        // The icon shares the text's state list, so both dim together.
        getMaterialButton().iconTint = textColorsCs
      }

      val backgroundTintCs =
        theme.stateListFor(
          mapOf(
            ViewState.Enabled to ThemeColor.Primary,
            ViewState.Disabled to ThemeColor.Disabled,
          ),
        )
      // A null list leaves the existing background tint unchanged.
      if (backgroundTintCs != null) {
        getMaterialButton().backgroundTintList = backgroundTintCs
      }
    }

    override fun onDetachedFromWindow() {
      super.onDetachedFromWindow()

      // Runs after the superclass detach so no animation keeps running on a view that is off
      // screen.
      cancelAnimation()
    }
  }
