/*
 * Checks DefaultLocaleManager's choice among the supplied locales fr-CA, fr and en-GB. It tries a
 * country match first, then a language match, then a built-in override, and otherwise returns null
 * and writes a log line under the "Locale" tag. It also checks the first supported language code
 * in a list and when a locale change calls for an update.
 */
package com.stripe.core.locale

import android.app.Application
import com.stripe.logging.terminal.log.SimpleLogger
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DefaultLocaleManagerTest {
    private val manager = DefaultLocaleManager(
        { listOf(Locale.forLanguageTag("fr-CA"), Locale.forLanguageTag("fr"), Locale.forLanguageTag("en-GB")) },
        SimpleLogger("Locale"),
    )

    @Test
    fun picksCountryThenLanguageThenOverride() {
        // The country "ca" matches fr-CA regardless of case.
        assertEquals(Locale.forLanguageTag("fr-CA"), manager.getPreferredLocale("fr", "ca"))
        // There is no fr-BE, so the language-only fr is chosen.
        assertEquals(Locale.forLanguageTag("fr"), manager.getPreferredLocale("fr", "BE"))
        // With an empty country, en-GB is chosen as the only en locale.
        assertEquals(Locale.forLanguageTag("en-GB"), manager.getPreferredLocale("en", ""))
        // "no" is not among the supplied locales, yet the override returns Norwegian Bokmål.
        assertEquals(SupportedLocales.NORWEGIAN_BOKMAL, manager.getPreferredLocale("no", "NO"))
        assertEquals(null, manager.getPreferredLocale("de", "DE"))
        // ShadowLog captures the log line for the unmatched language.
        assertTrue(ShadowLog.getLogsForTag("Locale").any { it.msg.endsWith("code: de") })
    }

    @Test
    fun firstSupportedCodeAndUpdateNeed() {
        assertEquals("en", manager.getFirstSupportedISO6391Code(listOf("de", "en", "fr")))
        assertEquals(null, manager.getFirstSupportedISO6391Code(emptyList()))
        // Another country with the same language needs no update; another language does.
        assertFalse(manager.isLocaleUpdateNeeded(Locale.forLanguageTag("fr-CA"), Locale.forLanguageTag("fr-FR")))
        assertTrue(manager.isLocaleUpdateNeeded(Locale.forLanguageTag("fr"), Locale.forLanguageTag("en")))
    }
}
