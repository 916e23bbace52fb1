package com.stripe.core.locale

import java.util.Locale

/**
 * Gives the locales the reader's screens are translated into, read once by [DefaultLocaleManager].
 */
fun interface SupportedLocalesProvider {
    fun get(): List<Locale>
}
