/*
 * Runs full purchases through StandInTerminal against a StandInContactlessCard. The terminal
 * supports one combination, whose limits decide each case. Each test reads the dispatched outcome,
 * the card's instruction codes, tag values stored in processingData and the UI requests. The cases
 * cover an offline approval and an online request, an unsupported AID, an amount over the
 * contactless limit, and a card whose authentication fails.
 */
package com.s.launch

import android.app.Application
import com.s.money.Money
import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration
import com.talrolio.mpos.sdk.cardreader.config.EntryPointConfigurationData
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeType
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import java.util.Currency
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.card.StandInContactlessCard
import standin.card.StandInTerminal

/**
 * The entry point's full flow against the stand-in card, to the kernel's outcome. The launcher's
 * outcome listener stops every outcome at a hidden string (README), so the outcome is the one the
 * outcome dispatcher was called for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DefaultFlowLauncherTest {
    private val eur = Currency.getInstance("EUR")

    /** The terminal supports A0000009991010 with kernel 06: contactless up to 50.00, floor limit 20.00, CVM limit 30.00. */
    private fun purchase(amount: Double, card: StandInContactlessCard): StandInTerminal.Purchase {
        val combination = CombinationConfiguration(
            "A0000009991010", "06",
            EntryPointConfigurationData(
                false, true, false, Money(50.0, eur), Money(20.0, eur), Money(30.0, eur), null, TerminalTransactionQualifiers("36000000"), false
            ),
            false, false, false, false, null
        )
        // The card's own CA public key is given to the terminal, so offline authentication can
        // succeed for a genuine card.
        return StandInTerminal(listOf(combination), listOf(card.caPublicKey)).purchase(amount, card)
    }

    /**
     * The first four hex digits of each command are the class and instruction bytes, for example
     * 00A4 for SELECT.
     */
    private val StandInContactlessCard.instructions get() = commands.map { it.take(4) }

    /**
     * This returns the tag's content as uppercase hex, or null when processingData has no such
     * tag.
     */
    private fun StandInTerminal.Purchase.value(tag: String) = processingData.find(tag)?.content?.joinToString("") { "%02X".format(it) }

    @Test fun aSupportedCardIsApprovedOfflineWithinItsLimitsAndSentOnlineAbove() {
        val card = StandInContactlessCard()
        // 12.50 is under the floor limit of 20.00 and the CVM limit of 30.00, so the card is
        // approved offline with no cardholder verification.
        val approved = purchase(12.50, card)

        assertEquals(OutcomeType.APPROVED, approved.dispatched)
        // The commands are SELECT of the PPSE, SELECT of the application, GET PROCESSING OPTIONS
        // and three READ RECORD commands.
        assertEquals(listOf("00A4", "00A4", "80A8", "00B2", "00B2", "00B2"), card.instructions)
        assertEquals("40", approved.value("9F27"))
        assertEquals("6999990000001234", approved.value("5A"))
        assertFalse(approved.processingData.Stripe().isCdaFailed())
        assertEquals(listOf(UiRequest.MessageIdentifier.CARD_READ_OK_REMOVE_CARD), approved.uiRequests.map { it.messageIdentifier })

        // 42.00 is over the 20.00 floor limit but under the 50.00 transaction limit, so the
        // transaction goes online, with 9F27 returned as 80 instead of 40.
        val online = purchase(42.00, StandInContactlessCard())
        assertEquals(OutcomeType.ONLINE_REQUEST, online.dispatched)
        assertEquals("80", online.value("9F27"))
    }

    @Test fun aCardWithNoSupportedAidEndsTheApplication() {
        // This AID is not among the terminal's combinations, so only the PPSE SELECT is sent and
        // the application ends.
        val card = StandInContactlessCard(aid = "A0000008881010")
        val purchase = purchase(12.50, card)

        assertEquals(OutcomeType.END_APPLICATION, purchase.dispatched)
        assertEquals(listOf("00A4"), card.instructions)
        assertTrue(purchase.processingData.SaaS.Dashboard.isEmpty())
    }

    @Test fun anAmountOverTheContactlessLimitAsksForAnotherInterface() {
        val card = StandInContactlessCard()
        // 75.00 is over the 50.00 contactless limit, so the flow decides before any command
        // reaches the card.
        val purchase = purchase(75.00, card)

        assertEquals(OutcomeType.TRY_ANOTHER_INTERFACE, purchase.dispatched)
        assertEquals(emptyList<String>(), card.commands)
    }

    @Test fun aCardFailingAuthenticationIsNotApprovedOffline() {
        // The card still returns 40 in 9F27, but the failed CDA flag makes the outcome an online
        // request, even though 12.50 is under the floor limit.
        val purchase = purchase(12.50, StandInContactlessCard(genuine = false))

        assertEquals(OutcomeType.ONLINE_REQUEST, purchase.dispatched)
        assertEquals("40", purchase.value("9F27"))
        assertTrue(purchase.processingData.Stripe().isCdaFailed())
    }
}
