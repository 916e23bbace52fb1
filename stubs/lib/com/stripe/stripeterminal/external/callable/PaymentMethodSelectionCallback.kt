// Stand-in for the payment terminal SDK's PaymentMethodSelectionCallback (not in the tree, not served): how a
// host app hands back the payment option its user picked.
package com.stripe.stripeterminal.external.callable

import com.stripe.stripeterminal.external.models.PaymentOption

interface PaymentMethodSelectionCallback {
    fun onSuccess(paymentOption: PaymentOption)

    fun onFailure(exception: Exception)
}
