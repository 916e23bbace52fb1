/*
 * Tests PaymentMethodSelectionHandler.handlePaymentMethodSelection with a real status manager and
 * transaction repository. The user's prompt arrives through a ProxyReaderListener set on the
 * status manager. When the listener answers onPaymentMethodSelectionRequired, the offered options
 * are checked, and choosing the wallet gives TerminateForQr and stores the wallet in the
 * transaction. When the listener leaves that method unimplemented, the handler returns
 * ContinueWithMethods with the input list unchanged and stores nothing.
 */
package com.stripe.stripeterminal.internal.common.terminalsession.payment

import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.stripeterminal.external.callable.MobileReaderListener
import com.stripe.stripeterminal.external.callable.PaymentMethodSelectionCallback
import com.stripe.stripeterminal.external.callable.TerminalListener
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentMethodType
import com.stripe.stripeterminal.external.models.PaymentOption
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.callable.ProxyReaderListener
import com.stripe.transaction.CancelableOperationEventListener
import com.stripe.transaction.CollectiblePayment
import com.stripe.transaction.DefaultTransactionRepository
import com.stripe.transaction.SettingsRepository
import com.stripe.transaction.payment.NonCardPayment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentMethodSelectionHandlerTest {
    private val loggerFactory = LoggerFactory()
    private val transactions = DefaultTransactionRepository(SettingsRepository(), object : CancelableOperationEventListener {}, loggerFactory)
    private val statusManager = TerminalStatusManager(object : TerminalListener {}, transactions, CoroutineScope(Dispatchers.IO), loggerFactory)
    /**
     * The handler writes the chosen non-card type and the collectible payment into this
     * transactions repository, which the first test then reads.
     */
    private val handler = PaymentMethodSelectionHandler(statusManager, transactions, loggerFactory.create(PaymentMethodSelectionHandler::class))
    private val paymentIntent = PaymentIntent("pi_1", "requires_payment_method")
    private val card = PaymentMethodType("card_present")
    private val interac = PaymentMethodType("interac_present")
    private val wallet = PaymentMethodType("wechat_pay")

    @Test
    fun theUserPicksTheWalletAndTheFlowEndsForItsQrCode() {
        var offered: List<PaymentOption>? = null
        // The listener is swapped per test, which decides whether the user is prompted at all.
        statusManager.proxyReaderListener = ProxyReaderListener(loggerFactory, lowLevelListener = object : MobileReaderListener {
            override fun onPaymentMethodSelectionRequired(paymentIntent: PaymentIntent, availablePaymentOptions: List<PaymentOption>, callback: PaymentMethodSelectionCallback) {
                // The offered options are captured so they can be compared after the handler
                // returns.
                offered = availablePaymentOptions
                // The answer comes from another thread. The TerminateForQr result shows that the
                // handler waits for this callback before returning.
                Thread { callback.onSuccess(availablePaymentOptions.last()) }.start()
            }
        })

        // The input has three methods, two of them card types, in this order.
        val result = handler.handlePaymentMethodSelection(paymentIntent, listOf(card, interac, wallet))

        // card_present and interac_present merge into a single CardPayment option and the wallet
        // becomes NonCardPayment, so three methods give two options, and last() picks the wallet.
        assertEquals(listOf(PaymentOption.CardPayment, PaymentOption.NonCardPayment(wallet)), offered)
        assertSame(PaymentMethodSelectionHandler.PaymentMethodSelectionResult.TerminateForQr, result)
        // The same PaymentMethodType instance is stored as the transaction's non-card type.
        assertSame(wallet, transactions.getNonCardPaymentMethodType())
        // The collectible payment wraps the chosen wallet as a NonCardPayment.
        assertEquals(CollectiblePayment(NonCardPayment(wallet)), transactions.collectiblePayment)
    }

    @Test
    fun aListenerWithoutTheSelectionPromptKeepsEveryMethod() {
        // This anonymous listener overrides nothing, so it does not implement the selection
        // prompt.
        statusManager.proxyReaderListener = ProxyReaderListener(loggerFactory, lowLevelListener = object : MobileReaderListener {})

        val result = handler.handlePaymentMethodSelection(paymentIntent, listOf(card, wallet))

        // With no prompt, both methods pass through in their original order.
        assertEquals(PaymentMethodSelectionHandler.PaymentMethodSelectionResult.ContinueWithMethods(listOf(card, wallet)), result)
        // No non-card type is stored when nothing was chosen.
        assertNull(transactions.getNonCardPaymentMethodType())
    }
}
