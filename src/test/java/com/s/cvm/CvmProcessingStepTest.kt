/*
 * Runs CvmProcessingStep alone inside a TransactionFlow and checks which cardholder verification
 * method it picks. The choice depends on the reader's transaction qualifiers and the card's
 * processing requirements. select builds the ProcessingData the step reads and wires it into a
 * TransactionController alongside proxies that fail on any call. It then starts a flow whose chain
 * holds only this step, so the returned data carries that step's result. Each case pairs one
 * requirement bit from the card with the qualifier bytes the test gives the reader.
 */
package com.s.cvm

import com.s.ed.DataResolver
import com.s.ed.SelfResolver
import com.s.ed.TransactionController
import com.s.ed.TransactionFlow
import com.s.flow.ChainBuilder
import com.s.model.ByteInfo
import com.s.money.Money
import com.s.navigation.FlowNavigator
import com.solravia.apdu.Apdu
import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration
import com.talrolio.mpos.sdk.cardreader.config.TerminalCapabilitiesQualifiers
import com.talrolio.mpos.sdk.cardreader.config.TerminalConfiguration
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.TransactionData
import com.talrolio.mpos.sdk.transaction.TransactionType
import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import java.lang.reflect.Proxy
import java.util.Currency
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * CVM selection: the kernel's CVM step on a transaction whose card sent its processing
 * requirements (byte 2: b8 signature, b6 no CVM fallback, b5 consumer device CVM performed, b4
 * online PIN) after GET PROCESSING OPTIONS.
 */
class CvmProcessingStepTest {
    /**
     * Builds an interface proxy that throws UnsupportedOperationException naming the called
     * method. Any collaborator the step touches beyond ProcessingData therefore breaks the test
     * with that method's name.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> throw UnsupportedOperationException(method.name) } as T

    /** Runs the CVM step; [ttq] the reader's qualifiers, [cpr] the card's requirements, no CVM as the terminal's capability. */
    @Suppress("UNCHECKED_CAST")
    private fun select(cpr: Int, vararg ttq: Int): ProcessingData {
        val data = ProcessingData()
        // Missing qualifier bytes are zero, so select(0x08, 0x04, 0x40) gives the qualifiers 04 40
        // 00 00.
        data.transactionQualifiers = TerminalTransactionQualifiers(ByteArray(4) { ttq.getOrElse(it) { 0 }.toByte() })
        // The requirements are two bytes with the tested bits in byte 2, so a cpr of 0x08 sets
        // only the online PIN bit.
        data.addTlvs(listOf(Tlv(EmvTag.CARD_PROCESSING_REQUIREMENTS_CPR.tag(), byteArrayOf(0, cpr.toByte()))))
        data.at = Apdu(byteArrayOf(0x80.toByte(), 0xA8.toByte(), 0, 0))
        // The terminal capabilities are 00 08 00; this is the no CVM capability that select's
        // comment names.
        val terminal = TerminalConfiguration("0840", TerminalCapabilitiesQualifiers(byteArrayOf(0, 0x08, 0)), null, null, null)
        val usd = Currency.getInstance("USD")
        val controller = TransactionController(
            ReaderConfiguration(terminal, emptyList()), TransactionData(TransactionType.PURCHASE, Money(10.0, usd), usd),
            unused(), data, unused(), unused(), data.processingState, unused()
        )
        // The casts only satisfy the generic types. The chain is built with the single
        // CvmProcessingStep, which start() runs.
        TransactionFlow(SelfResolver() as DataResolver<Any>, ChainBuilder<Any>().add(CvmProcessingStep()) as FlowNavigator<TransactionFlow<Any>>,
            controller, unused(), unused()).start()
        return data
    }

    @Test fun onlinePinWhenTheCardAsksAndTheReaderSupportsIt() {
        val data = select(0x08, 0x04, 0x40)
        assertEquals(CardholderVerificationMethod.ONLINE_PIN, data.state.outcomeParameters?.cardholderVerificationMethod)
        // Choosing online PIN also sets bit THIRD of Stripe()'s outcome flags and bit SEVENTH of
        // SDKs()'s flags. The last test checks that SEVENTH stays clear when nothing is chosen.
        assertTrue(data.Stripe().outcomeFlags.isSet(ByteInfo.Bit.THIRD))
        assertTrue(data.SDKs().flags.isSet(ByteInfo.Bit.SEVENTH))
    }

    @Test fun signatureWhenTheCardRequiresItAndTheReaderSupportsIt() {
        assertEquals(CardholderVerificationMethod.SIGNATURE, select(0x80, 0x02, 0x40).You?.cardholderVerificationMethod)
    }

    @Test fun consumerDeviceCvmWhenTheCardPerformedItAndTheReaderSupportsIt() {
        // A cpr of 0x10 says the consumer device performed the CVM. With qualifiers 00 40 40 00,
        // the step reports CONFIRMATION_CODE_VERIFIED.
        assertEquals(CardholderVerificationMethod.CONFIRMATION_CODE_VERIFIED, select(0x10, 0, 0x40, 0x40).You?.cardholderVerificationMethod)
    }

    @Test fun noCvmWhenCardAndTerminalAllowItAndNoMethodApplies() {
        // A cpr of 0x20 allows the no CVM fallback, and with the card setting no signature bit,
        // NO_CVM is chosen.
        assertEquals(CardholderVerificationMethod.NO_CVM, select(0x20, 0x02, 0x40).You?.cardholderVerificationMethod)
        // A signature requirement with a zero first qualifier byte and no fallback bit leaves You
        // null.
        assertNull(select(0x80, 0, 0x40).You)
    }

    @Test fun noSelectionWhenNeitherReaderNorCardAsksForACvm() {
        // When the second qualifier byte is zero, the card's 0x10 alone does not lead to any
        // selection.
        val data = select(0x10, 0, 0, 0x40)
        assertNull(data.You)
        assertFalse(data.SDKs().flags.isSet(ByteInfo.Bit.SEVENTH))
    }
}
