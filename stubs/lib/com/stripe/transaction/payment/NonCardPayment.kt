// Stand-in for the payment terminal SDK's NonCardPayment (not in the tree, not served): a payment by a non-card
// method.
package com.stripe.transaction.payment

import com.stripe.stripeterminal.external.models.PaymentMethodType

data class NonCardPayment(val type: PaymentMethodType)
