package com.stripe.core.locale

import java.util.Locale

/**
 * Picks the locale the reader's screens use, as [DefaultLocaleManager] implements it.
 */
interface LocaleManager {
    val supportedLocales: List<Locale>

    fun isLocaleUpdateNeeded(currentLocale: Locale, newLocale: Locale): Boolean

    fun getPreferredLocale(languageCode: String, countryCode: String): Locale?

    fun getFirstSupportedISO6391Code(languageCodes: List<String>): String?
}
