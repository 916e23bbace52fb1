package com.s.gr

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.sdk.databinding.ProgressBinding
import com.stripe.cots.R

/** Circular progress indicator view. */
internal class ProgressView
  @JvmOverloads
  constructor(
    context: Context,
    attrs: AttributeSet? = null,
  ) : ComponentView(
    context,
    attrs,
  ) {
    // attachToParent is true, so the inflated layout is added to this view.
    private val binding = ProgressBinding.inflate(LayoutInflater.from(context), this, true)
    private val indicator = binding.indicator

    private val indicatorColorDelegate = themeColorProperty(ThemeColor.Primary)
    var indicatorColor: ThemeColor by indicatorColorDelegate

    private val trackColorDelegate = themeColorProperty(ThemeColor.Base3)
    var trackColor: ThemeColor by trackColorDelegate

    init {
      attributes.getDimensionPixelSize(
        styleableRes = R.styleable.StripeCircularProgressIndicator,
        attrRes = R.styleable.StripeCircularProgressIndicator_progressIndicatorSize,
      ).let {
        // Only positive sizes override the indicator. Zero or below keeps the indicator's own
        // default. The same rule holds for the thickness and corner radius below.
        if (it > 0) {
          indicator.indicatorSize = it
        }
      }

      attributes.getDimensionPixelSize(
        styleableRes = R.styleable.StripeCircularProgressIndicator,
        attrRes = R.styleable.StripeCircularProgressIndicator_progressTrackThickness,
      ).let {
        if (it > 0) {
          indicator.trackThickness = it
        }
      }

      attributes.getDimensionPixelSize(
        styleableRes = R.styleable.StripeCircularProgressIndicator,
        attrRes = R.styleable.StripeCircularProgressIndicator_progressTrackCornerRadius,
      ).let {
        if (it > 0) {
          indicator.trackCornerRadius = it
        }
      }
    }

    override fun applyTheme(theme: ComponentTheme) {
      // A color that doesn't resolve leaves the indicator's current color.
      theme.resolveColorOrNull(trackColor)?.let { indicator.setTrackColor(it) }
      theme.resolveColorOrNull(indicatorColor)?.let { indicator.setIndicatorColor(it) }
    }
  }
