/*
 * Pairs card data with a processing build, both optional, and formats itself through
 * ObjectFormatter.
 */
package com.payment.context

import com.talrolio.mpos.sdk.transaction.processing.Build
import com.payment.card.CardData
import com.payment.util.ObjectFormatter

data class PaymentContext(
    val cardData: CardData?,
    val processingBuild: Build?
) {
    override fun toString(): String = ObjectFormatter.format(this)
}
