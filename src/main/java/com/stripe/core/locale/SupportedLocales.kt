package com.stripe.core.locale

import java.util.Locale

/**
 * Locales that [DefaultLocaleManager] names itself.
 */
object SupportedLocales {
    /** ISO 639-1 "no" stands for Norwegian Bokmål ("nb"). */
    @JvmField
    val NORWEGIAN_BOKMAL: Locale = Locale.forLanguageTag("nb")
}
