/*
 * Wraps an inflated circular progress indicator and attaches it to this view. Its size, track
 * thickness and track corner radius come from attributes and are applied only when positive. The
 * indicator and track colors start as Primary and Base3; applyTheme resolves them through the
 * theme and pushes them to the indicator, skipping any that resolve to null.
 */
package com.s.gr

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.s.go.ProgressIndicatorBinding
import com.stripe.cots.R

/** Circular progress indicator view. */
internal class ProgressView
  @JvmOverloads
  constructor(
    context: Context,
    attrs: AttributeSet? = null,
  ) : ThemedView(
    context,
    attrs,
  ) {
    private val binding = ProgressIndicatorBinding.inflate(LayoutInflater.from(context), this, true)
    private val indicator = binding.progressIndicator

    // Defaults: Primary for the indicator and Base3 for the track.
    private val indicatorColorDelegate = observed(ThemeColor.Primary)
    var indicatorColor: ThemeColor by indicatorColorDelegate

    private val trackColorDelegate = observed(ThemeColor.Base3)
    var trackColor: ThemeColor by trackColorDelegate

    init {
      themedAttributes.getDimensionPixelSize(
        styleableRes = R.styleable.StripeCircularProgressIndicator,
        attrRes = R.styleable.StripeCircularProgressIndicator_progressIndicatorSize,
      ).let {
        // Only positive values are applied, so a missing or zero attribute keeps the layout's
        // size. The same rule holds for thickness and corner radius below.
        if (it > 0) {
          indicator.indicatorSize = it
        }
      }

      themedAttributes.getDimensionPixelSize(
        styleableRes = R.styleable.StripeCircularProgressIndicator,
        attrRes = R.styleable.StripeCircularProgressIndicator_progressTrackThickness,
      ).let {
        if (it > 0) {
          indicator.trackThickness = it
        }
      }

      themedAttributes.getDimensionPixelSize(
        styleableRes = R.styleable.StripeCircularProgressIndicator,
        attrRes = R.styleable.StripeCircularProgressIndicator_progressTrackCornerRadius,
      ).let {
        if (it > 0) {
          indicator.trackCornerRadius = it
        }
      }
    }

    override fun applyTheme(theme: ColorTheme) {
      // A null result from the theme leaves that color as it is.
      theme.defaultColorFor(trackColor)?.let { indicator.setTrackColor(it) }
      theme.defaultColorFor(indicatorColor)?.let { indicator.setIndicatorColor(it) }
    }
  }
