// Stand-in for the payment terminal SDK's MobileReaderListener (not in the tree, not served): the host app's
// listener for a mobile reader. The prompts are optional: an app that does not override one has no
// implementation of it (ProxyReaderListener checks which ones are overridden).
package com.stripe.stripeterminal.external.callable

import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentOption
import com.stripe.stripeterminal.external.models.QrCodeDisplayData

interface MobileReaderListener {
    fun onPaymentMethodSelectionRequired(
        paymentIntent: PaymentIntent,
        availablePaymentOptions: List<PaymentOption>,
        callback: PaymentMethodSelectionCallback,
    ) {
        callback.onFailure(UnsupportedOperationException("onPaymentMethodSelectionRequired is not implemented"))
    }

    fun onQrCodeDisplayRequired(paymentIntent: PaymentIntent, qrCodeData: QrCodeDisplayData, callback: QrCodeDisplayCallback) {
        callback.onFailure(UnsupportedOperationException("onQrCodeDisplayRequired is not implemented"))
    }
}
