/*
 * Shows a single header text whose appearance, gravity, auto-sizing, line limit and end
 * ellipsizing are read from themed attributes once, during construction. The init block sets the
 * initial text and appearance, then switches on uniform auto-size or end truncation as configured.
 * When ellipsizing is on, onMeasure lowers the line limit to what fits the available height, and
 * each text change requests a new layout so that limit is recomputed. The text color comes from
 * the theme in applyTheme.
 */
package com.s.gr

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import com.s.go.HeaderBinding
import com.stripe.cots.R
import kotlin.properties.Delegates

/** Header text view. */
public class HeaderView(
  context: Context,
  attrs: AttributeSet?,
) : ThemedView(
  context,
  attrs,
) {
  private val binding = HeaderBinding.inflate(LayoutInflater.from(context), this)
  private val textView = binding.header
  private val autoSizeEnabled: Boolean =
    themedAttributes.getBoolean(
      R.styleable.StripeHeader,
      R.styleable.StripeHeader_autoSize,
      false,
    )
  private val ellipsize: Boolean =
    themedAttributes.getBoolean(
      R.styleable.StripeHeader,
      R.styleable.StripeHeader_ellipsize,
      false,
    )
  /**
   * Int.MAX_VALUE is the value resolveMaxLines reads as "no explicit limit".
   */
  private val maxLines: Int =
    themedAttributes.getInt(
      R.styleable.StripeHeader,
      R.styleable.StripeHeader_maxLines,
      Int.MAX_VALUE,
    )

  /** The text of this view. */
  public var text: CharSequence? by Delegates.observable<CharSequence?>(null) { _, _, newValue ->
    textView.text = newValue

    // With ellipsizing, new text can need a different line count, so a layout pass is forced to
    // run onMeasure again.
    if (ellipsize) {
      requestLayout()
    }
  }

  private val textColorDelegate =
    styleableColor(
      R.styleable.StripeHeader,
      R.styleable.StripeHeader_textThemeColor,
      ThemeColor.Base9,
    )

  /** The [ThemeColor] used for the text. */
  public var textColor: ThemeColor by textColorDelegate

  init {
    // Property initializers above run before this block, so ellipsize is already known when the
    // text observer fires here.
    text = themedAttributes.getText(android.R.attr.text)
    applyTextAppearance()

    if (autoSizeEnabled) {
      // The line limit set next drives the auto-size calculation: with no maxLines attribute,
      // auto-size resolves to 1 line.
      textView.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)

      // for getting the correct calculation based on lines height
      textView.maxLines = resolveMaxLines()
    }

    // Truncation at the end only when ellipsize is set; null turns it off.
    textView.ellipsize = if (ellipsize) TextUtils.TruncateAt.END else null
  }

  override fun applyTheme(theme: ColorTheme) {
    // A null color from the theme leaves the current text color unchanged.
    theme.defaultColorFor(textColor)?.let(textView::setTextColor)
  }

  override fun onMeasure(
    widthMeasureSpec: Int,
    heightMeasureSpec: Int,
  ) {
    if (ellipsize) {
      // limit the visible lines to the ones that fit the available height
      val contentMaxLines = resolveMaxLines()
      // AT_MOST and EXACTLY give the height minus vertical padding; UNSPECIFIED gives
      // Int.MAX_VALUE, which skips the height-based limit below.
      val availableHeight =
        when (MeasureSpec.getMode(heightMeasureSpec)) {
          MeasureSpec.AT_MOST, MeasureSpec.EXACTLY -> MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom
          else -> Int.MAX_VALUE
        }
      if (textView.lineHeight > 0) {
        if (availableHeight < Int.MAX_VALUE) {
          // Example: height 200, padding 10 + 10, lineHeight 40 gives 180 / 40 = 4 lines, capped
          // by contentMaxLines. A result of 0 keeps the previous limit.
          val maxLinesByHeight = availableHeight / textView.lineHeight
          if (maxLinesByHeight > 0) {
            textView.maxLines = Math.min(maxLinesByHeight, contentMaxLines)
          }
        }
      }
    }
    // The limit must be set before the superclass measures, so that the measurement uses it.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
  }

  /**
   * An explicit maxLines wins; otherwise auto-size means 1 line and anything else means unlimited.
   */
  private fun resolveMaxLines(): Int =
    when {
      maxLines != Int.MAX_VALUE -> maxLines
      autoSizeEnabled -> 1
      else -> Int.MAX_VALUE
    }

  private fun applyTextAppearance() {
    val textAppearance =
      themedAttributes.getResourceId(
        R.styleable.StripeHeader,
        R.styleable.StripeHeader_textAppearance,
        R.style.Stripe_UiComponents_TextAppearance_Header_Default,
      )
    TextViewCompat.setTextAppearance(textView, textAppearance)

    val gravity =
      themedAttributes.getInt(
        android.R.attr.gravity,
        -1,
      )
    // -1 marks a missing gravity attribute, so the gravity from the text appearance stays.
    if (gravity != -1) {
      textView.gravity = gravity
    }
  }

  /**
   * Replaces the typeface that applyTextAppearance set, using the given font resource.
   */
  public fun setTypeface(fontRes: Int) {
    textView.typeface = ResourcesCompat.getFont(context, fontRes)
  }

  public companion object
}
