// Stand-in for the payment terminal SDK's PaymentOption (not in the tree, not served): what a user picks from,
// all card-present methods as one option, or one non-card method.
package com.stripe.stripeterminal.external.models

sealed class PaymentOption {
    object CardPayment : PaymentOption()

    data class NonCardPayment(val type: PaymentMethodType) : PaymentOption()
}
