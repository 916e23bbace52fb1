/*
 * Defines an activity that inflates the kit's payment method selection layout inside a
 * ThemedLayout. It fills the layout with three made-up methods under one section header and
 * records the method a row tap reports. The test starts it, lets the main looper finish pending
 * work and draws the decor view into a bitmap saved as a PNG. It then taps the second row and
 * prints what was picked.
 */
package paymentkit

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import com.s.gm.PaymentMethodAssets
import com.s.gm.PaymentMethodBinder
import com.s.gm.PaymentMethodItem
import com.s.gm.PaymentMethodSectionHeaderItem
import com.s.gr.ColorTheme
import com.s.gr.ThemedLayout
import com.sdk.databinding.PaymentMethodSelectionBinding
import com.sdk.strings.PaymentStrings
import com.stripe.cots.R
import com.stripe.stripeterminal.external.models.PaymentMethodType
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A screen that shows the kit's payment method selection, filled with three methods of its own. */
class PaymentSelectionActivity : Activity() {
    /**
     * Public so that the test can reach the inflated views after setup.
     */
    lateinit var binding: PaymentMethodSelectionBinding
    /**
     * Set by the selection lambda passed to bindPaymentMethods; it stays null until a method is
     * reported.
     */
    var picked: PaymentMethodType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate, so that the views inflated afterwards resolve
        // its attributes.
        setTheme(com.google.android.material.R.style.Theme_Material3_Light_NoActionBar)
        super.onCreate(savedInstanceState)
        val screen = ThemedLayout(this)
        binding = PaymentMethodSelectionBinding.bind(
            layoutInflater.inflate(R.layout.stripe_terminal_payment_method_selection, screen, false))
        screen.addView(binding.root)
        binding.headerPayWith.text = "Pay with"
        // Each name and color pair becomes a PaymentMethodItem with a default PaymentMethodType,
        // so the three items differ only in their asset packs.
        val methods = listOf("Card" to Color.rgb(21, 101, 192), "Wallet" to Color.rgb(0, 137, 123),
            "Bank transfer" to Color.rgb(198, 40, 40)).map { (name, color) ->
            PaymentMethodItem(PaymentMethodType(), PaymentMethodAssets.LuxePaymentMethodAssetPack(name, null, null, color))
        }
        val header = PaymentMethodSectionHeaderItem(PaymentStrings.PaymentMethodSectionLabel(R.string.message_choose_an_option))
        // The map gives a single section. One lambda finishes the activity and the other stores
        // whatever method it receives in picked.
        PaymentMethodBinder.bindPaymentMethods(binding, mapOf(header to methods), false, { finish() }, { picked = it })
        setContentView(screen)
        screen.applyTheme(ColorTheme("#FF6D28D9", "#FF1565C0", "#FF00897B", "#FF9E9E9E", "#FF2E7D32", "#FFF9A825",
            "#FFC62828", "#FFFFFFFF", "#FFF2F2F2", "#FFE0E0E0", "#FFCCCCCC", "#FFAAAAAA", "#FF757575", "#FF555555",
            "#FF333333", "#FF111111", "#FF37474F"))
    }
}

/** Run: mvn -B test -Dtest=PaymentSelectionExample; writes target/payment-selection.png. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaymentSelectionExample {
    @Test fun showTheSelectionScreen() {
        val activity = Robolectric.buildActivity(PaymentSelectionActivity::class.java).setup().get()
        // Idling runs whatever is still posted to the main looper, so the views are laid out
        // before they are drawn.
        shadowOf(Looper.getMainLooper()).idle()
        val decor = activity.window.decorView
        // createBitmap rejects a width or height of zero, so the decor view must already be laid
        // out.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        // PNG is lossless, so the quality of 100 is ignored. The target directory must already
        // exist, or the stream cannot be opened.
        File("target/payment-selection.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // getChildAt(1) is the second child view of the list, and null if fewer than two are laid
        // out.
        activity.binding.paymentMethods.getChildAt(1).performClick()
        println("payment-selection.png written; a tap on the second row picked ${activity.picked}")
    }
}
