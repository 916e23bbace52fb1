package com.s.gm

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Icon
import com.sdk.ui.TextResource
import com.stripe.stripeterminal.external.models.PaymentMethodType

/**
 * A payment method row: the method that a click on it reports, the assets that show it, and an
 * optional note shown under its name.
 */
data class PaymentMethodItem(
    val paymentMethodType: PaymentMethodType,
    private val paymentMethodAssets: PaymentMethodAssets,
    val iconRef: TextResource? = null,
) : PaymentMethodListItem {
    val label: TextResource
        get() = paymentMethodAssets.toOption()

    fun getBackgroundColor(context: Context): ColorStateList = paymentMethodAssets.colorStateList(context)

    fun assets(context: Context): Icon? = paymentMethodAssets.icon(context)
}
