// Stand-in for the payment terminal SDK's NonCardPaymentMethodData (not in the tree, not served): the QR image a
// reader shows for a non-card payment.
package com.stripe.transaction

import com.stripe.stripeterminal.external.models.PaymentMethodType

class NonCardPaymentMethodData(val type: PaymentMethodType, val imageData: ByteArray, val shouldAutoRestart: Boolean)
