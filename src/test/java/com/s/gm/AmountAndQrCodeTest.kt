/*
 * Binds the QR code screen and the amount screen through their binders on inflated layouts, then
 * reads back the views. The QR test passes a PNG-encoded bitmap and an asset pack, and checks the
 * amount, prompt, label, card tint, decoded image size and the cancel callback. The amount test
 * binds the same binding twice, to show that a second bind with no amount hides and clears the
 * amount and shows cancel.
 */
package com.s.gm

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import com.s.gk.AmountSelectionBinder
import com.s.gr.kitContext
import com.s.selection.SelectionOptions
import com.sdk.databinding.AmountBinding
import com.sdk.databinding.QrCodeBinding
import com.sdk.strings.PaymentStrings
import com.stripe.cots.R
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AmountAndQrCodeTest {
    private val inflater = LayoutInflater.from(kitContext())

    @Test fun theQrScreenShowsTheAmountTheMethodAndTheCode() {
        val binding = QrCodeBinding.bind(inflater.inflate(R.layout.stripe_terminal_qr_code, null))
        // The code is passed as PNG bytes, not as a bitmap, so checking the width below shows that
        // the image was decoded to 29 pixels wide.
        val code = Bitmap.createBitmap(29, 29, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLACK) }
        val png = ByteArrayOutputStream().also { code.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // This counts calls to the back callback; a single cancel click must make it exactly 1.
        var backs = 0
        TransactionBinder.bindTransaction(binding, PaymentStrings.CardAmount("$12.50"),
            PaymentMethodAssets.LuxePaymentMethodAssetPack("Wallet", null, null, Color.GREEN), png, false) { backs++ }

        assertEquals("$12.50", binding.amountHeader.text.toString())
        assertEquals("Scan to pay", binding.scanPrompt.text.toString())
        assertEquals("Wallet", binding.qrLabel.text.toString())
        // The QR card's tint is the asset pack's colour, green here.
        assertEquals(Color.GREEN, binding.qrCard.backgroundTintList!!.defaultColor)
        assertEquals(29, (binding.qrImage.drawable as BitmapDrawable).bitmap.width)
        binding.cancelButton.button.performClick()
        assertEquals(1, backs)
    }

    @Test fun theAmountScreenShowsTheAmountAndHidesItWhenThereIsNone() {
        val binding = AmountBinding.bind(inflater.inflate(R.layout.stripe_terminal_amount, null))
        // This bind has an amount and a false flag; the cancel button stays hidden.
        AmountSelectionBinder.bind(binding, SelectionOptions.Header, SelectionOptions.CardAmount("$12.50"),
            emptyList(), false, {}, {})
        assertEquals("Choose an option", binding.header.text.toString())
        assertEquals("$12.50", binding.amount.text.toString())
        assertEquals(View.VISIBLE, binding.amount.visibility)
        assertEquals(View.GONE, binding.cancelButton.button.visibility)

        // Rebinding the same views with a null amount and a true flag hides the amount as
        // INVISIBLE (it keeps its space), clears its text and shows cancel.
        AmountSelectionBinder.bind(binding, SelectionOptions.Header, null, emptyList(), true, {}, {})
        assertEquals(View.INVISIBLE, binding.amount.visibility)
        assertEquals("", binding.amount.text.toString())
        assertEquals(View.VISIBLE, binding.cancelButton.button.visibility)
    }
}
