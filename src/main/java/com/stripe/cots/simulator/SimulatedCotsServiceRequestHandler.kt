/*
 * Answers the simulated tap-to-pay service's requests to collect a payment method. Each request
 * gets a new SimulatedCollectPaymentCoroutine, which is given this handler and run in the call's
 * own coroutine scope.
 */
package com.stripe.cots.simulator

import android.content.Context
import com.stripe.cots.aidlservice.CotsServiceRequestHandler
import com.stripe.cots.aidlservice.CotsSimulatedCollectPaymentMethodRequest
import com.stripe.cots.aidlservice.CotsSimulatedCollectPaymentMethodResponse
import kotlinx.coroutines.coroutineScope

/** The simulated tap-to-pay service's request handler: a collection is answered on the simulated payment screen. */
class SimulatedCotsServiceRequestHandler(val context: Context, val installationUuid: String) : CotsServiceRequestHandler {
    override suspend fun collectSimulatedPaymentMethod(
        request: CotsSimulatedCollectPaymentMethodRequest
    ): CotsSimulatedCollectPaymentMethodResponse = coroutineScope {
        // coroutineScope does not return until every child coroutine that execute starts in this
        // scope has finished. A failure in any child cancels the others and is rethrown here.
        SimulatedCollectPaymentCoroutine(request, this@SimulatedCotsServiceRequestHandler).execute(this)
    }
}
