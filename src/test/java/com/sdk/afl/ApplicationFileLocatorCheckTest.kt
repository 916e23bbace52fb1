/*
 * Runs ApplicationFileLocatorCheck as the first step of a TransactionFlow over an AflContext and
 * checks the READ RECORD parameters it leaves in that context. A trailing step sets wentOn only if
 * the check hands the flow on. The fake reader and listener record an abort and the UI requests,
 * so each test sees both the parsed AFL and whether reading went on or ended.
 */
package com.sdk.afl

import com.app.records.RecordParameter
import com.engine.reader.CardReader
import com.engine.transaction.OutcomeListener
import com.s.dy.TearingRecoveryState
import com.s.ed.ConstantResolver
import com.s.ed.TransactionController
import com.s.ed.TransactionFlow
import com.s.money.Money
import com.s.tasks.Task
import com.s.tasks.TaskExecutor
import com.s.util.hexToBytes
import com.sdk.flow.ChainBuilder
import com.sdk.records.AflContext
import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration
import com.talrolio.mpos.sdk.cardreader.config.TerminalConfiguration
import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey
import com.talrolio.mpos.sdk.transaction.TransactionData
import com.talrolio.mpos.sdk.transaction.TransactionType
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Currency

/** The AFL (four bytes per entry) becomes the READ RECORD parameters the records are read with. */
class ApplicationFileLocatorCheckTest {
    /**
     * Filled by the fake reader, listener and trailing step in runCheck; the tests read these
     * three fields after the flow has run.
     */
    private val uiRequests = mutableListOf<UiRequest>()
    private var readerClosed = false
    private var wentOn = false

    @Test
    fun eachWholeEntryGivesTheRecordsOfOneFile() {
        // SFI 1 records 1-3 (one for ODA), SFI 2 record 2; the two bytes after the last whole entry are left out
        val context = AflContext(Tlv(EmvTag.APPLICATION_FILE_LOCATOR_AFL.tag(), hexToBytes("08010301" + "10020200" + "FFFF")))

        runCheck(context)

        assertEquals(listOf(RecordParameter(0x0C, 1, 3, 1, 1), RecordParameter(0x14, 2, 2, 2, 0)), context.recordParameters)
        // The trailing step ran and abort() was not called, so a valid AFL lets the flow continue
        // with the reader open.
        assertTrue(wentOn)
        assertFalse(readerClosed)
    }

    @Test
    fun aCardWithoutAnAflHasNoRecordsAndItsReadingEnds() {
        // A null TLV gives the check a card that returned no AFL.
        val context = AflContext(null)

        runCheck(context)

        assertEquals(emptyList<RecordParameter>(), context.recordParameters)
        // Without an AFL the chain stops at the check: the next step never runs, the reader is
        // aborted, and exactly one UI request, asking for the card's removal, reaches the
        // listener.
        assertFalse(wentOn)
        assertTrue(readerClosed)
        assertEquals(listOf(UiRequest.MessageIdentifier.CARD_READ_OK_REMOVE_CARD), uiRequests.map { it.messageIdentifier })
    }

    /** Runs the AFL check as the first step of a flow over [context], with a step after it that notes the flow went on. */
    private fun runCheck(context: AflContext) {
        // schedule and worker throw, so the check is expected to finish without either; abort only
        // sets the flag.
        val reader = object : CardReader {
            override fun abort() {
                readerClosed = true
            }

            override fun schedule(delay: Long): Task<Unit> = throw UnsupportedOperationException()

            override fun worker(): TaskExecutor.Worker = throw UnsupportedOperationException()
        }
        val listener = object : OutcomeListener {
            override fun onComplete(outcome: TransactionOutcome) {}

            override fun onUIRequest(request: UiRequest) {
                uiRequests += request
            }

            override fun onCAPKeyRequest(index: String, rid: String): TerminalCAPublicKey? = null
        }
        val config = ReaderConfiguration(TerminalConfiguration("0840", null, null, null, null), emptyList())
        val transaction = TransactionData(TransactionType.PURCHASE, Money(1.0, Currency.getInstance("USD")), Currency.getInstance("USD"))
        val controller = TransactionController(config, transaction, null, ProcessingData(), null, null, TearingRecoveryState(), reader)
        // The lambda appended after the check sets wentOn; it runs only if the check passes
        // control on.
        val steps = ChainBuilder<Any>().append(ApplicationFileLocatorCheck()).append { _, _ -> wentOn = true }
        // ConstantResolver hands the flow this same context, so the assertions read what the check
        // wrote. The assertions follow start() directly, so the chain is expected to have finished
        // by the time start() returns.
        TransactionFlow(ConstantResolver(context), steps, controller, reader, listener).start()
    }
}
