// Stand-in for the payment terminal SDK's NextActionsImageProvider (not in the tree, not served): reads the QR
// code images and expiry from a "<payment method>_display_qr_code" next action of the given method.
package com.stripe.stripeterminal.internal.common.terminalsession.lpmuiplatform

import com.stripe.stripeterminal.external.models.NextAction
import com.stripe.stripeterminal.external.models.PaymentMethodType

class NextActionsImageProvider {
    fun getNonCardPaymentMethodTypeAndImageUrl(nextAction: NextAction, currentNonCardPaymentMethodType: PaymentMethodType): String? =
        qrCodeAction(nextAction, currentNonCardPaymentMethodType)?.imageUrlPng

    fun getNonCardPaymentMethodSvgImageUrl(nextAction: NextAction, currentNonCardPaymentMethodType: PaymentMethodType): String? =
        qrCodeAction(nextAction, currentNonCardPaymentMethodType)?.imageUrlSvg

    fun getQrCodeExpirationMs(nextAction: NextAction): Long? = nextAction.expiresAtMs

    private fun qrCodeAction(nextAction: NextAction, type: PaymentMethodType): NextAction? =
        nextAction.takeIf { it.type == "${type.code}_display_qr_code" }
}
