// Stand-in for the payment terminal SDK's PaymentMethodType (not in the tree, not served): a payment method by
// its code. The payment UI kit carries it from a PaymentMethodItem to the list's click callback; the session
// operations tell card-present methods from the others (QR-code wallets and the like).
package com.stripe.stripeterminal.external.models

class PaymentMethodType(val code: String = "card_present") {
    fun isNonCardPaymentMethod(): Boolean = code !in CARD_PRESENT_CODES

    override fun toString(): String = code

    private companion object {
        val CARD_PRESENT_CODES = setOf("card_present", "interac_present")
    }
}
