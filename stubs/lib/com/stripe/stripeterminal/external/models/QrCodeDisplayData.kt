// Stand-in for the payment terminal SDK's QrCodeDisplayData (not in the tree, not served): the QR code a host
// app shows for a non-card payment.
package com.stripe.stripeterminal.external.models

data class QrCodeDisplayData(
    val type: PaymentMethodType,
    val pngImageUrl: String,
    val svgImageUrl: String?,
    val expiresAtMs: Long,
)
