// Stand-in for the payment terminal SDK's NextAction (not in the tree, not served): a PaymentIntent's next
// action of the "<payment method>_display_qr_code" kind, with its QR code images and expiry.
package com.stripe.stripeterminal.external.models

class NextAction(
    val type: String,
    val imageUrlPng: String? = null,
    val imageUrlSvg: String? = null,
    val expiresAtMs: Long? = null,
)
