/*
 * Builds the simulated component with the application context, takes its request handler and sends
 * a collection request for 1250 "eur" with TLV data. The collection first clears the earlier
 * result, then stops with a StringIndexOutOfBoundsException in unscramble, so no activity is
 * started.
 */
package com.stripe.cots.simulator

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.stripe.cots.aidlservice.CotsServiceRequestHandler
import com.stripe.cots.aidlservice.CotsSimulatedCollectPaymentMethodRequest
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SimulatedCollectionTest {
    @Test fun theRequestHandlersCollectionStopsAtItsHiddenExtraKeyBeforeThePaymentScreenOpens() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // ApplicationContextModule supplies the application as the component's context.
        val handler = DaggerSimulatedCotsComponent.builder().module(ApplicationContextModule(app)).build()
            .requestHandler() as CotsServiceRequestHandler
        SimulatedContactlessPaymentActivity.collectPaymentResult().value = true // an earlier collection's answer
        // The TLV's 9F02 value 000000001250 carries the same 1250 as six BCD bytes.
        val request = CotsSimulatedCollectPaymentMethodRequest(1250, "eur", "9F02060000000012505F2A020978")

        // the key the amount is put under is a blank encoded literal: decoding it runs past its end
        val thrown = assertThrows(StringIndexOutOfBoundsException::class.java) {
            // runBlocking runs the suspending call, and its exception passes out of runBlocking to
            // assertThrows.
            runBlocking { handler.collectSimulatedPaymentMethod(request) }
        }
        assertEquals("unscramble", thrown.stackTrace.first { it.className.startsWith("com.stripe") }.methodName)
        assertNull(SimulatedContactlessPaymentActivity.collectPaymentResult().value) // cleared for this collection
        // No activity was started, so the failure comes before any launch.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
