/*
 * Groups parcelable text resources for payment messages, each binding a string resource id and
 * optional format arguments through TextResource. Payment method names arrive either as ready
 * strings or as resource ids, and only PayWithMessage overrides format, to resolve its id when the
 * text is formatted.
 */
package com.sdk.strings

import android.content.Context

import com.sdk.ui.TextResource
import com.stripe.cots.R
import kotlinx.parcelize.Parcelize

class PaymentStrings {
    @Parcelize
    data object MessageScanToPay : TextResource(R.string.message_scan_to_pay)

    @Parcelize
    data class CardAmount(private val amount: String) : TextResource(R.string.card_amount, amount)

    /**
     * The caller's id is the string itself, with no format arguments.
     */
    @Parcelize
    data class PaymentMethodLabel(private val paymentMethodNameRes: Int) : TextResource(paymentMethodNameRes)

    @Parcelize
    data class LuxePayWithMessage(private val paymentMethodName: String) : TextResource(R.string.message_pay_with, paymentMethodName)

    @Parcelize
    data class LuxePaymentMethodLabel(private val paymentMethodName: String) : TextResource(R.string.luxe_payment_method_name, paymentMethodName)

    /**
     * Unlike LuxePayWithMessage, which takes an already resolved name, this takes a resource id.
     */
    @Parcelize
    data class PayWithMessage(
        private val paymentMethodNameRes: Int,
    ) : TextResource(R.string.message_pay_with, paymentMethodNameRes) {
        // Every format argument is replaced by the resolved payment method name.
        override fun format(context: Context): String {
            return formatWithArgs(
                context,
                *formatArgs.map { context.getString(paymentMethodNameRes) }.toTypedArray(),
            )
        }
    }

    @Parcelize
    data class PaymentMethodSectionLabel(
        private val sectionLabelRes: Int,
    ) : TextResource(sectionLabelRes)
}
