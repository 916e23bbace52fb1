package kernel

import android.app.Application
import com.s.money.Money
import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration
import com.talrolio.mpos.sdk.cardreader.config.EntryPointConfigurationData
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag
import java.util.Currency
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.card.StandInContactlessCard
import standin.card.StandInTerminal

/**
 * A contactless purchase of 24.90 EUR through the EMV kernel's full flow (DefaultFlowLauncher.
 * startFullFlow) against the stand-in card; prints the outcome and the data the kernel collected.
 * Run with `mvn -B test -Dtest=KernelTransactionExample`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KernelTransactionExample {

    @Test fun purchase() {
        val eur = Currency.getInstance("EUR")
        val card = StandInContactlessCard()
        val combination = CombinationConfiguration(
            card.aid, "06",
            EntryPointConfigurationData(
                false, true, false, Money(50.0, eur), Money(20.0, eur), Money(30.0, eur), null, TerminalTransactionQualifiers("36000000"), false
            ),
            false, false, false, false, null
        )
        val purchase = StandInTerminal(listOf(combination), listOf(card.caPublicKey)).purchase(24.90, card)

        println("Purchase of 24.90 EUR with the stand-in card ${card.aid}")
        card.commands.forEach { println("  card got    $it") }
        purchase.uiRequests.forEach { println("  UI request  ${it.messageIdentifier} (${it.status})") }
        println("Outcome: ${purchase.dispatched} (the launcher's outcome listener stops there: ${purchase.stop})")
        println("Data the kernel collected:")
        // Each value prints as two uppercase hex digits per byte. A tag with no EmvTag entry gets
        // an empty name, and null content prints as null.
        purchase.processingData.getTlvs().forEach { println("  ${it.tag.padEnd(4)} ${EmvTag.byTag(it.tag)?.name ?: ""} = ${it.content?.joinToString("") { b -> "%02X".format(b) }}") }
        println("  TVR ${purchase.processingData.Stripe()}")
    }
}
