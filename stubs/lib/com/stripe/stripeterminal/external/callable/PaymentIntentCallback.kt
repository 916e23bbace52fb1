// Stand-in for the payment terminal SDK's PaymentIntentCallback (not in the tree, not served).
package com.stripe.stripeterminal.external.callable

import com.stripe.stripeterminal.external.models.PaymentIntent

interface PaymentIntentCallback : ErrorCallback {
    fun onSuccess(paymentIntent: PaymentIntent)
}
