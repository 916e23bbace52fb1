/*
 * Drives the simulated contactless service in two ways. First its request handler, built through
 * the Dagger component with the Robolectric application as context, is asked to collect a payment
 * method, and any failure is reported at its first com.stripe stack frame. Then the simulated
 * payment activity is started directly with collection parameters rebuilt from the request's
 * amount and currency. Its amount label is read and its approve button clicked, so the second half
 * runs whatever the first one did.
 */
package cots

import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.stripe.cots.R
import com.stripe.cots.aidlservice.CotsServiceRequestHandler
import com.stripe.cots.aidlservice.CotsSimulatedCollectPaymentMethodRequest
import com.stripe.cots.common.CotsCollectionParameters
import com.stripe.cots.common.CotsCollectionType
import com.stripe.cots.simulator.DaggerSimulatedCotsComponent
import com.stripe.cots.simulator.SimulatedContactlessPaymentActivity
import com.stripe.currency.Amount
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A simulated contactless collection of 12.50 EUR through the simulated service's request handler, then the
 * payment screen it would open, approved by the user.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SimulatedCollectionExample {
    @Test fun collect() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The cast makes collectSimulatedPaymentMethod callable; if it failed, the
        // ClassCastException would be thrown before the try below.
        val handler = DaggerSimulatedCotsComponent.builder().module(ApplicationContextModule(app)).build()
            .requestHandler() as CotsServiceRequestHandler
        val request = CotsSimulatedCollectPaymentMethodRequest(1250, "eur", "9F02060000000012505F2A020978")
        println("request: $request")
        try {
            // runBlocking waits on the test thread for the suspending call, so anything it throws
            // lands in the catch below.
            println("response: " + runBlocking { handler.collectSimulatedPaymentMethod(request) })
        } catch (stop: Throwable) {
            // The first frame from a com.stripe class is taken; with no such frame, first() itself
            // throws.
            val at = stop.stackTrace.first { it.className.startsWith("com.stripe") }
            println("the collection stops at ${at.className}.${at.methodName} (line ${at.lineNumber}): $stop")
            println("  (the Intent extra key the amount goes under is a hidden string, left blank)")
        }

        val parameters = CotsCollectionParameters(Amount(request.amount, request.currency), CotsCollectionType.SALE)
        val screen = Robolectric.buildActivity(SimulatedContactlessPaymentActivity::class.java,
            Intent(app, SimulatedContactlessPaymentActivity::class.java).putExtra("parameters", parameters)).setup().get()
        println("the payment screen, started with $parameters, shows: " +
            screen.requireViewById<TextView>(R.id.simulated_amount).text)
        screen.requireViewById<TextView>(R.id.simulated_approve).performClick()
        // collectPaymentResult() is read from the activity class, not from the screen instance.
        println("approved: collectPaymentResult() = ${SimulatedContactlessPaymentActivity.collectPaymentResult().value}, " +
            "screen finishing: ${screen.isFinishing}")
    }
}
