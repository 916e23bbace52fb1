/*
 * Base for themed wrappers around one Button: subclasses return it from getButton and call setup,
 * which copies the XML enabled state and text onto it, and setEnabled keeps both views' enabled
 * state in step.
 */
package com.s.gr

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

abstract class ButtonView internal constructor(
    context: Context,
    attrs: AttributeSet?,
) : ThemedView(context, attrs) {

    abstract fun getButton(): Button

    protected fun setup() {
        val enabled = themedAttributes.getBoolean(android.R.attr.enabled, true)
        val text = themedAttributes.getText(android.R.attr.text)

        // The wrapper handles clicks while the inner button does not.
        isClickable = true
        getButton().isClickable = false
        isEnabled = enabled
        getButton().isEnabled = enabled
        if (getButton().text.isNullOrBlank()) {
            setText(text)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        getButton().isEnabled = enabled
    }

    fun setText(text: CharSequence?) {
        getButton().text = text
    }

    fun setText(textResId: Int) {
        getButton().setText(textResId)
    }
}
