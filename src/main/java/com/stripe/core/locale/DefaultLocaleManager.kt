/*
 * Maps ISO 639-1 language codes, optionally with a country, to locales from a provider-supplied
 * supported list, checking a fixed override table first. getPreferredLocale tries the override,
 * then an exact language-and-country match, then the bare-language locale, then the first locale
 * with that language, and logs when nothing matches. getFirstSupportedISO6391Code returns the
 * first input code that is a supported language or an override key.
 */
package com.stripe.core.locale

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import java.util.Locale

/**
 * The default implementation of the [LocaleManager].
 */
class DefaultLocaleManager(
    private val supportedLocalesProvider: SupportedLocalesProvider,
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
) : LocaleManager {

    companion object {
        const val ISO_CODE_ERROR_PREFIX = "No matching locale for ISO639-1 code:"
        /**
         * Overrides skip the supported list entirely, so "no" yields Norwegian Bokmål even if the
         * provider omits it.
         */
        val ISOLocaleOverrides: Map<String, Locale> = mapOf(
            "no" to SupportedLocales.NORWEGIAN_BOKMAL,
        )
    }

    /**
     * Returns the list of supported Locales, as given by the [SupportedLocalesProvider].
     */
    override val supportedLocales: List<Locale> by lazy {
        // Computed once on first access, so later changes in the provider are not seen.
        supportedLocalesProvider.get()
    }

    override fun isLocaleUpdateNeeded(currentLocale: Locale, newLocale: Locale): Boolean {
        // Only languages are compared, so en_US to en_GB returns false.
        return newLocale.language != currentLocale.language
    }

    override fun getPreferredLocale(languageCode: String, countryCode: String): Locale? {
        ISOLocaleOverrides.forEach {
            if (it.key == languageCode) {
                return it.value
            }
        }
        if (countryCode.isNotBlank()) {
            // Search for an exact match.
            val localeWithMatchingLanguageAndCountry = supportedLocales.find {
                // Language must match exactly while country ignores case, so "en" with "us" finds
                // en_US.
                it.language == languageCode && it.country.equals(countryCode, ignoreCase = true)
            }

            if (localeWithMatchingLanguageAndCountry != null) return localeWithMatchingLanguageAndCountry
        }

        // Fall back on language code matching.
        val defaultLocale = Locale.forLanguageTag(languageCode)
        val localesWithMatchingLanguageCode = supportedLocales
            .filter { it.language == languageCode }

        // For "pt", forLanguageTag gives a locale with no country, returned only if plain pt is
        // supported; otherwise the first pt variant in provider order wins.
        if (localesWithMatchingLanguageCode.contains(defaultLocale)) {
            return defaultLocale
        }

        val selectedLocale = localesWithMatchingLanguageCode.firstOrNull()
        if (selectedLocale == null) {
            logger.d("$ISO_CODE_ERROR_PREFIX $languageCode")
        }

        return selectedLocale
    }

    override fun getFirstSupportedISO6391Code(languageCodes: List<String>): String? {
        val supportedLocaleIsoCodes = (supportedLocales.map { it.language } +
                ISOLocaleOverrides.keys).toSet()
        // mapNotNull runs over the whole list before firstOrNull, so every unsupported code is
        // logged, including those after the first match.
        return languageCodes
            .mapNotNull { languageCode ->
                if (languageCode in supportedLocaleIsoCodes) {
                    languageCode
                } else {
                    logger.d("$ISO_CODE_ERROR_PREFIX $languageCode")
                    null
                }
            }
            .firstOrNull()
    }
}
