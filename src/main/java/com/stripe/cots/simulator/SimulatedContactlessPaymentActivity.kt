package com.stripe.cots.simulator

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.stripe.cots.R
import com.stripe.cots.common.CotsCollectionParameters
import java.math.BigDecimal
import java.util.Currency
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The simulated card tap: shows the amount of the [CotsCollectionParameters] it is started with; approve or
 * cancel sets [collectPaymentResult] to true or false.
 */
class SimulatedContactlessPaymentActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.stripe_terminal_simulated_contactless_payment)
        // The starter's extra key is a hidden string, so the parameters are taken under whichever key they come.
        val extras = intent.extras?.apply { classLoader = CotsCollectionParameters::class.java.classLoader }
        val parameters = extras?.keySet()?.firstNotNullOfOrNull {
            extras.getParcelable(it, CotsCollectionParameters::class.java)
        }
        parameters?.amount?.let { amount ->
            val digits = Currency.getInstance(amount.currency.uppercase()).defaultFractionDigits
            requireViewById<TextView>(R.id.simulated_amount).text =
                getString(R.string.card_amount, "${BigDecimal.valueOf(amount.value, digits)} ${amount.currency.uppercase()}")
        }
        requireViewById<Button>(R.id.simulated_approve).setOnClickListener { finishWith(true) }
        requireViewById<Button>(R.id.simulated_cancel).setOnClickListener { finishWith(false) }
    }

    private fun finishWith(approved: Boolean) {
        result.value = approved
        finish()
    }

    companion object {
        private val result = MutableStateFlow<Boolean?>(null)

        /** The user's answer on the screen: true approved, false cancelled, null not yet answered. */
        fun collectPaymentResult(): MutableStateFlow<Boolean?> = result
    }
}
