/*
 * Runs the contactless kernel end to end against a StandInContactlessCard reached through
 * CardLink, an NfcTransceiver that a test can make absent or failing. Before each getInstance
 * call, kernel() writes fixed terminal data and an empty CA key list into the shared
 * ContactlessConfiguration, so every transaction starts from the same settings. The tests then
 * check the final outcome, the gathered tag data, the last status word and the commands the card
 * recorded.
 */
package com.pelvinex.app.ttpkernel

import android.app.Application
import com.s.util.hexToBytes
import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.base.RequestHeader
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.card.StandInContactlessCard

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactlessKernelTest {
    /** The stand-in card held to the phone, or no card (present = false), or a link that breaks. */
    private class CardLink(private val card: StandInContactlessCard, private val present: Boolean = true, private val broken: Boolean = false) : NfcTransceiver {
        override fun isCardPresent() = present
        override fun transceive(command: ByteArray): ByteArray {
            if (broken) throw java.io.IOException("tag lost")
            // toByteArray hands back the kernel's command unchanged, so the card is given exactly
            // the bytes the kernel built.
            val request = object : ApduRequest<Unit>(RequestHeader(0, 0, 0, 0)) { override fun toByteArray() = command }
            return card.execute(request).getContent()
        }
    }

    private fun kernel(): ContactlessKernel {
        // The values are written as hex and turned into bytes by hexToBytes. Even with no CA keys
        // configured, the tap in the first test is expected to end COMPLETED.
        ContactlessConfiguration.getInstance().setTerminalData(hashMapOf(
            "9F02" to hexToBytes("000000001250"), "9C" to hexToBytes("00"), "5F2A" to hexToBytes("0978"), "9F66" to hexToBytes("36000000")))
        ContactlessConfiguration.getInstance().setCAKeys(mutableListOf())
        return ContactlessKernel.getInstance(RuntimeEnvironment.getApplication())
    }

    @Test fun aTapReachesACompletedResultWithTheCardsData() {
        val card = StandInContactlessCard()
        val result = kernel().performTransaction(CardLink(card), ContactlessConfiguration.getInstance())

        assertEquals(TtpOutcome.COMPLETED, result.finalOutcome)
        // The first command the card received is a SELECT by name (00 A4 04 00) with a length byte
        // of 0E, which is 14 data bytes.
        assertTrue(card.commands.first().startsWith("00A404000E"))
        // The AID reported in tag 4F must be the one the card itself holds.
        assertArrayEquals(hexToBytes(card.aid), result.data["4F"])
        assertArrayEquals(hexToBytes("DF030100"), result.data["DF03"])
        assertTrue(result.data.containsKey("9F26"))
        assertArrayEquals(hexToBytes("9000"), result.lastSW)
        // kernelData is read through a second kernel() call, which rewrites the configuration
        // first. The test expects DF02 to hold 1, 0, 0 there after the tap.
        assertArrayEquals(byteArrayOf(1, 0, 0), kernel().kernelData["DF02"])
    }

    @Test fun noCardAbortsAndABrokenLinkStopsAtAHiddenString() {
        val absent = kernel().performTransaction(CardLink(StandInContactlessCard(), present = false), ContactlessConfiguration.getInstance())
        // When isCardPresent answers false, the transaction ends as ABORTED.
        assertEquals(TtpOutcome.ABORTED, absent.finalOutcome)

        // the error path calls a Throwable method whose name is a blank hidden string
        assertThrows(NoSuchMethodException::class.java) {
            kernel().performTransaction(CardLink(StandInContactlessCard(), broken = true), ContactlessConfiguration.getInstance())
        }
    }
}
