package ttpkernel

import android.app.Application
import com.pelvinex.app.ttpkernel.ContactlessConfiguration
import com.pelvinex.app.ttpkernel.ContactlessKernel
import com.pelvinex.app.ttpkernel.NfcTransceiver
import com.pelvinex.vac.tc.emvconverter.Utils
import com.s.util.hexToBytes
import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.base.RequestHeader
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.card.StandInContactlessCard

/** Run: mvn -B test -Dtest=ContactlessKernelExample. A 7.35 tap through the tap-to-pay kernel wrapper. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactlessKernelExample {
    @Test fun tapToPay() {
        val card = StandInContactlessCard()
        val link = object : NfcTransceiver {
            override fun isCardPresent() = true
            override fun transceive(command: ByteArray): ByteArray =
                card.execute(object : ApduRequest<Unit>(RequestHeader(0, 0, 0, 0)) { override fun toByteArray() = command }).getContent()
        }
        val configuration = ContactlessConfiguration.getInstance()
        configuration.setTerminalData(hashMapOf("9F02" to hexToBytes("000000000735"), "9C" to hexToBytes("00"),
            "5F2A" to hexToBytes("0978"), "9F66" to hexToBytes("36000000")))
        val result = ContactlessKernel.getInstance(RuntimeEnvironment.getApplication()).performTransaction(link, configuration)

        card.commands.forEach { println("card got  $it") }
        println("outcome   ${result.finalOutcome}")
        // toSortedMap orders the entries by tag string, so the print order does not depend on the
        // map the kernel returned.
        result.data.toSortedMap().forEach { (tag, value) -> println("  $tag = ${Utils.getHexString(value)}") }
    }
}
