/*
 * Icon-only button whose inner MaterialButton gets its icon, size, content description and corner
 * radius from themed attributes during construction, before setup() runs. The outer view is hidden
 * from accessibility so that only the inner button is announced. applyTheme builds state lists for
 * enabled and disabled states: the icon uses the foreground color, or Disabled when disabled. The
 * background either stays the same color and opacity in both states, or turns Base9 at 0.3 alpha
 * when disabled.
 */
package com.s.gr

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import androidx.annotation.DrawableRes
import com.google.android.material.button.MaterialButton
import com.s.go.ImageButtonBinding
import com.stripe.cots.R

/** Image button */
public class IconButton
  /**
   * Generates a (Context) constructor alongside (Context, AttributeSet) for Java callers.
   */
  @JvmOverloads
  constructor(
    context: Context,
    attrs: AttributeSet? = null,
  ) : ButtonView(context, attrs) {
    private val binding = ImageButtonBinding.inflate(LayoutInflater.from(context), this)
    // Exposed publicly and also returned from getButton.
    public val materialButton: MaterialButton = binding.button

    private val foregroundDelegate =
      styleableColor(
        R.styleable.StripeImageButton,
        R.styleable.StripeImageButton_foregroundThemeColor,
        ThemeColor.Base7,
      )

    /**
     * The [ThemeColor] used for the image's foreground.
     */
    public var foregroundThemeColor: ThemeColor by foregroundDelegate

    private val backgroundDelegate =
      styleableColor(
        R.styleable.StripeImageButton,
        R.styleable.StripeImageButton_backgroundThemeColor,
        ThemeColor.Base3,
      )

    /**
     * The [ThemeColor] used for the image's background.
     */
    public var backgroundThemeColor: ThemeColor by backgroundDelegate

    private val sameBackgroundWhenDisabled =
      themedAttributes.getBoolean(
        styleableRes = R.styleable.StripeImageButton,
        attrRes = R.styleable.StripeImageButton_sameBackgroundWhenDisabled,
      )

    // Alpha for the enabled background, and for the disabled one too when
    // sameBackgroundWhenDisabled is set; 1 when the attribute is absent.
    private val backgroundOpacity =
      themedAttributes.getFloat(
        styleableRes = R.styleable.StripeImageButton,
        attrRes = R.styleable.StripeImageButton_backgroundThemeColorOpacity,
        defaultValue = 1f,
      )

    init {
      // The wrapper is skipped by accessibility and the inner button is marked important, so there
      // is a single focus target that carries the content description.
      importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
      materialButton.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES

      setIcon(
        themedAttributes.getResourceId(
          styleableRes = R.styleable.StripeImageButton,
          attrRes = R.styleable.StripeImageButton_icon,
        ),
      )

      // 0 when the attribute is absent.
      setIconSize(
        themedAttributes.getDimensionPixelSize(
          attr = R.attr.iconSize,
          defaultValue = 0,
        ),
      )

      themedAttributes.getText(
        android.R.attr.contentDescription,
      )?.let { materialButton.contentDescription = it }

      // -1 marks a missing attribute, so the button keeps the corner radius from its style.
      themedAttributes.getDimensionPixelSize(
        attr = R.attr.cornerRadius,
        defaultValue = -1,
      ).takeIf { it != -1 }?.let { materialButton.cornerRadius = it }

      // Runs last, after every property of the inner button is set.
      setup()
    }

    override fun getButton(): Button {
      return materialButton
    }

    public fun setIcon(
      @DrawableRes iconResourceId: Int,
    ) {
      materialButton.setIconResource(iconResourceId)
    }

    public fun setIconSize(
      iconSize: Int,
    ) {
      materialButton.iconSize = iconSize
    }

    override fun applyTheme(theme: ColorTheme) {
      // A null state list leaves the current icon tint in place.
      val iconTintCs =
        theme.stateListFor(
          mapOf(
            ViewState.Enabled to foregroundThemeColor,
            ViewState.Disabled to ThemeColor.Disabled,
          ),
        )
      iconTintCs?.let { materialButton.setIconTint(it) }

      // In this mode the background looks the same whether enabled or disabled.
      if (sameBackgroundWhenDisabled) {
        this.materialButton.setBackgroundColor(Color.TRANSPARENT)
        // Without a ripple, a press does not visibly change the background either.
        this.materialButton.rippleColor = null
        val bcs =
          theme.stateListFor(
            colors =
              mapOf(
                ViewState.Enabled to backgroundThemeColor,
                ViewState.Disabled to backgroundThemeColor,
              ),
            alpha =
              mapOf(
                ViewState.Enabled to backgroundOpacity,
                ViewState.Disabled to backgroundOpacity,
              ),
          )
        if (bcs != null) {
          this.materialButton.backgroundTintList = bcs
          // The same list also tints the wrapper's own background.
          backgroundTintList = bcs
        }
      } else {
        // Example: enabled uses backgroundThemeColor at backgroundOpacity (1 by default); disabled
        // uses Base9 at 0.3.
        val bcs =
          theme.stateListFor(
            colors =
              mapOf(
                ViewState.Enabled to backgroundThemeColor,
                ViewState.Disabled to ThemeColor.Base9,
              ),
            alpha =
              mapOf(
                ViewState.Enabled to backgroundOpacity,
                ViewState.Disabled to 0.3f,
              ),
          )
        if (bcs != null) {
          this.materialButton.backgroundTintList = bcs
        }
      }
    }
  }
