/*
 * Binds the payment method selection screen and lays it out, so that the RecyclerView creates
 * rows, then drives clicks. The first test goes through PaymentMethodBinder with an ordered map of
 * one section header to two methods, and checks the rows, the tint, the selection callback and
 * cancel. The second test sets a PaymentMethodAdapter directly on a flat list of a header and an
 * item, and checks that the header row shows its label and reports no selection when clicked.
 */
package com.s.gm

import android.app.Application
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.s.gr.kitContext
import com.sdk.databinding.NonCardPaymentMethodItemBinding
import com.sdk.databinding.NonCardPaymentMethodSectionHeaderBinding
import com.sdk.databinding.PaymentMethodSelectionBinding
import com.sdk.strings.PaymentStrings
import com.stripe.cots.R
import com.stripe.stripeterminal.external.models.PaymentMethodType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentMethodListTest {
    /**
     * Both method instances are built the same way; assertSame tells them apart by identity, not
     * by content.
     */
    private val card = PaymentMethodType()
    private val wallet = PaymentMethodType()
    private val header = PaymentMethodSectionHeaderItem(
        PaymentStrings.PaymentMethodSectionLabel(R.string.message_choose_an_option),
    )

    /**
     * An item pairs a method with an asset pack of name and colour; the two null arguments are
     * left empty.
     */
    private fun item(type: PaymentMethodType, name: String, color: Int) =
        PaymentMethodItem(type, PaymentMethodAssets.LuxePaymentMethodAssetPack(name, null, null, color))

    private fun screen(): PaymentMethodSelectionBinding = PaymentMethodSelectionBinding.bind(
        LayoutInflater.from(kitContext()).inflate(R.layout.stripe_terminal_payment_method_selection, null),
    )

    /**
     * Measuring and laying out at 1080×1920 lets the RecyclerView bind its rows before the tests
     * read its children.
     */
    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    @Test fun theBoundScreenListsTheMethodsAndReportsTheOneClicked() {
        val binding = screen()
        var picked: PaymentMethodType? = null
        var backs = 0
        // linkedMapOf keeps insertion order, so the card comes before the wallet.
        PaymentMethodBinder.bindPaymentMethods(binding,
            linkedMapOf(header to listOf(item(card, "Card", Color.BLUE), item(wallet, "Wallet", Color.GREEN))),
            false, { backs++ }, { picked = it })
        layOut(binding.root)

        val list = binding.paymentMethods
        // Two rows appear for the two methods; no row is counted for the map's header key.
        assertEquals(2, list.childCount)
        // Child 1 is the second method in the list, the wallet.
        val row = NonCardPaymentMethodItemBinding.bind(list.getChildAt(1))
        assertEquals("Wallet", row.name.text.toString())
        assertEquals(Color.GREEN, row.imageContainer.backgroundTintList!!.defaultColor)
        row.selectButton.performClick()
        assertSame(wallet, picked)
        binding.cancelButton.button.performClick()
        assertEquals(1, backs)
    }

    @Test fun aSectionHeaderShowsItsLabelAndTakesNoClick() {
        val binding = screen()
        var picked: PaymentMethodType? = null
        // A header followed by a card, in list order; the callback only records the selected type.
        binding.paymentMethods.adapter = PaymentMethodAdapter(listOf(header, item(card, "Card", Color.BLUE))) { picked = it }
        layOut(binding.root)

        val headerRow = binding.paymentMethods.getChildAt(0)
        assertEquals("Choose an option",
            NonCardPaymentMethodSectionHeaderBinding.bind(headerRow).headerContent.text.toString())
        headerRow.performClick()
        // Clicking the header row leaves picked null.
        assertNull(picked)
        binding.paymentMethods.getChildAt(1).performClick()
        // Clicking the next row reports the card instance itself.
        assertSame(card, picked)
    }
}
