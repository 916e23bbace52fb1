// Stand-in for the payment terminal SDK's PaymentIntent (not in the tree, not served): its id, status and next
// action, as the payment terminal internals read them.
package com.stripe.stripeterminal.external.models

class PaymentIntent(
    val id: String,
    val status: String,
    val nextAction: NextAction? = null,
)
