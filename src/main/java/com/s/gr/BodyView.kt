/*
 * Shows themed body text in an inflated TextView and turns Annotation spans whose value is "link"
 * into clickable, optionally colored spans. XML attributes are read once in init to set the text,
 * hint, gravity, size, auto-sizing, line limit, ellipsizing and font. Text and hint are kept in
 * fields so that applyTheme, which ThemedView calls on attach and when textColor or hintColor
 * change, can set the colors, read the link color and rebuild the spans. Link taps go through
 * LinkSpan to whichever LinkClickListener was set last.
 */
package com.s.gr

import android.content.Context
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.s.go.BodyBinding
import com.stripe.cots.R

class BodyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ThemedView(context, attrs) {

    private val binding = BodyBinding.inflate(LayoutInflater.from(context), this)
    private val textView = binding.body
    /**
     * Starts as a no-op, so link taps before setLinkClickListener is called do nothing.
     */
    private var linkClickListener: LinkClickListener = LinkClickListener { _, _ -> }
    /**
     * Stays null until applyTheme runs, so text set during init gets clickable spans but no link
     * color until a theme is applied.
     */
    private var linkColor: Int? = null
    private var text: CharSequence? = null
    private var hint: CharSequence? = null
    var textColor by styleableColor(
        R.styleable.StripeBodyView,
        R.styleable.StripeBodyView_textThemeColor,
        ThemeColor.Base7,
    )
    var hintColor by styleableColor(
        R.styleable.StripeBodyView,
        R.styleable.StripeBodyView_hintThemeColor,
        ThemeColor.Base6,
    )

    init {
        setText(themedAttributes.getText(android.R.attr.text))
        setHint(themedAttributes.getText(android.R.attr.hint))

        themedAttributes.getInt(android.R.attr.gravity, -1).let {
            if (it != -1) textView.gravity = it
        }
        themedAttributes.getDimensionPixelSize(android.R.attr.textSize, -1).let {
            if (it != -1) textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat())
        }
        // With auto-sizing on, lines default to one; the separate maxLines read below overrides
        // that only when the attribute is present.
        themedAttributes.getBoolean(R.attr.autoSize, false).let {
            if (it) {
                textView.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
                textView.maxLines = themedAttributes.getInt(R.attr.maxLines, 1)
            }
        }
        themedAttributes.getInt(R.attr.maxLines, -1).let {
            if (it != -1) textView.maxLines = it
        }
        // Truncation is at the end and only when ellipsize is true; otherwise any earlier value is
        // cleared to null.
        textView.ellipsize = if (
            themedAttributes.getBoolean(R.attr.ellipsize, false)
        ) TextUtils.TruncateAt.END else null
        themedAttributes.getBoolean(R.attr.useMediumFont, false).let {
            if (it) textView.typeface = resources.getFont(R.font.inter_medium)
        }
    }

    fun setText(value: CharSequence?) {
        text = value
        applyText(value)
    }

    fun setHint(value: CharSequence?) {
        hint = value
        applyHint(value)
    }

    private fun applyText(formatted: CharSequence?) {
        // A SpannableString is linkified in place, while an immutable SpannedString is copied
        // first; any other text gets no movement method, so nothing in it reacts to taps.
        when (formatted) {
            is SpannableString -> {
                textView.text = linkifySpans(formatted)
                textView.movementMethod = LinkMovementMethod.getInstance()
            }
            is SpannedString -> {
                textView.text = linkifySpans(SpannableString(formatted))
                textView.movementMethod = LinkMovementMethod.getInstance()
            }
            else -> {
                textView.text = formatted
                textView.movementMethod = null
            }
        }
        textView.requestLayout()
    }

    private fun applyHint(value: CharSequence?) {
        textView.hint = value
    }

    private fun linkifySpans(string: SpannableString): SpannableString {
        // Annotations and their bounds are read from an immutable copy, while the new spans go
        // onto the passed string, which is also returned.
        val annotatedString = SpannedString.valueOf(string)

        // The index counts only matching annotations, so with annotation values "bold", "link",
        // "link" the two links get indexes 0 and 1; each LinkSpan carries the annotation value,
        // which after the filter is always "link".
        annotatedString.getSpans(0, annotatedString.length, Annotation::class.java)
            ?.toList()
            .orEmpty()
            .filter { it.value == LINK_ANNOTATION_TAG }
            .forEachIndexed { index, annotation ->
                // make each "link" annotation clickable
                string.setSpan(
                    LinkSpan(index, annotation.value),
                    annotatedString.getSpanStart(annotation),
                    annotatedString.getSpanEnd(annotation),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )

                // apply the link color
                linkColor?.let {
                    // Covers the same range with the Secondary color read by the last applyTheme
                    // call.
                    string.setSpan(
                        ForegroundColorSpan(it),
                        annotatedString.getSpanStart(annotation),
                        annotatedString.getSpanEnd(annotation),
                        0,
                    )
                }
            }

        return string
    }

    fun setLinkClickListener(linkClickListener: LinkClickListener) {
        this.linkClickListener = linkClickListener
    }

    override fun applyTheme(theme: ColorTheme) {
        theme.defaultColorFor(textColor)?.let(textView::setTextColor)
        theme.defaultColorFor(hintColor)?.let(textView::setHintTextColor)
        linkColor = theme.defaultColorFor(ThemeColor.Secondary)
        // Re-applying the stored text rebuilds the link spans with the new link color.
        applyText(text)
    }

    fun interface LinkClickListener {
        fun onLinkClicked(index: Int, link: String)
    }

    private inner class LinkSpan(
        private val index: Int,
        private val link: String,
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            linkClickListener.onLinkClicked(
                index = index,
                link = link,
            )
        }

        /**
         * Without calling super, the paint keeps the view's text color, so any link color comes
         * only from the ForegroundColorSpan.
         */
        override fun updateDrawState(ds: TextPaint) {
            // Suppress default link styling.
            ds.isUnderlineText = false
        }
    }

    companion object {
        private const val LINK_ANNOTATION_TAG = "link"
    }
}
