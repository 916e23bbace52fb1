/*
 * Runs HandleNextActionsOperation against a local MockWebServer. The server serves the QR image
 * bytes at one path and answers PaymentIntent polls, switching status on the third poll.
 * operation() first makes a smart reader active, starts the payment flow and sets the wallet as
 * the non-card type, then builds the operation, and the operation needs that state to be in place.
 * The success test waits on a CompletableFuture for the paid intent and then polls the adapter for
 * the payment it shows. failuresOf runs execute and then an action, and after a fixed wait it
 * returns every failure the callback collected.
 */
package com.stripe.stripeterminal.internal.common.terminalsession.payment

import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.loggingmodels.ComponentHealthLogger
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.callable.TerminalListener
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.NextAction
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentMethodType
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.Adapter
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.api.ApiClient
import com.stripe.stripeterminal.internal.common.enum_.AdapterType
import com.stripe.stripeterminal.internal.common.resourcerepository.ProxyResourceRepository
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalOperationExceptionHandler
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalSessionRepository
import com.stripe.stripeterminal.internal.common.terminalsession.lpmuiplatform.NextActionsImageProvider
import com.stripe.terminal.tokenrepositories.SessionTokenRepository
import com.stripe.transaction.CancelableOperationEventListener
import com.stripe.transaction.DefaultTransactionRepository
import com.stripe.transaction.SettingsRepository
import java.net.InetAddress
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A smart reader's QR-code next action: the QR image goes to the reader while the PaymentIntent is polled until it is paid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HandleNextActionsOperationTest {
    /**
     * These bytes are served as the QR image, and the success test compares them unchanged with
     * what the adapter shows.
     */
    private val qrPng = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 1, 2, 3)
    /**
     * The server's dispatcher thread increments this counter, and the test reads it only after the
     * future has completed.
     */
    private var polls = 0
    private val backend = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/qr/pi_1.png" -> MockResponse().setBody(Buffer().write(qrPng))
                "/v1/payment_intents/pi_1" -> {
                    // The prefix increment makes polls 1 and 2 return requires_action and poll 3
                    // return requires_capture, so a paid intent means exactly three polls.
                    val status = if (++polls < 3) "requires_action" else "requires_capture"
                    MockResponse().setBody("""{"id":"pi_1","status":"$status"}""")
                }
                else -> MockResponse().setResponseCode(404)
            }
        }
        // Port 0 lets the system pick a free port. Starting the server in the initializer means
        // backend.url works when apiClient, declared later, is built.
        start(InetAddress.getByName("127.0.0.1"), 0)
    }

    /**
     * The server is shut down after each test so its port and threads do not leak into the next
     * test.
     */
    @After
    fun stop() = backend.shutdown()

    private val loggerFactory = LoggerFactory()
    /**
     * A SupervisorJob keeps one failed child coroutine from cancelling the others. The scope is
     * shared by the status manager, the resource repository and the operation.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Every request the client makes goes to the mock server's root URL.
     */
    private val apiClient = ApiClient(backend.url("/").toString())
    private val adapter = Adapter(apiClient, AdapterType.MOBILE_READER)
    private val transactions = DefaultTransactionRepository(SettingsRepository(), object : CancelableOperationEventListener {}, loggerFactory)
    private val statusManager = TerminalStatusManager(object : TerminalListener {}, transactions, scope, loggerFactory)
    /**
     * The same wallet type is set on the transaction and is expected on the payment the adapter
     * shows.
     */
    private val wallet = PaymentMethodType("wechat_pay")

    private fun operation(qrPath: String, pollIntervalMs: Long, callback: PaymentIntentCallback): HandleNextActionsOperation {
        // The active reader and the started payment flow are set up before the operation is built,
        // and the success test then checks that the flow has ended.
        statusManager.setActiveReader(Reader("SMR-1", DeviceType.SMART_READER))
        statusManager.startPaymentFlow()
        transactions.setNonCardPaymentMethodType(wallet)
        // The intent starts in requires_action, and its next action points the QR image at qrPath
        // on the mock server. Any path other than the served one gets a 404.
        val paymentIntent = PaymentIntent(
            "pi_1", "requires_action",
            NextAction("wechat_pay_display_qr_code", imageUrlPng = backend.url(qrPath).toString()),
        )
        return HandleNextActionsOperation(
            paymentIntent, callback,
            ComponentHealthLogger(), transactions.settingsRepository, statusManager, transactions, NextActionsImageProvider(),
            apiClient, adapter, ProxyResourceRepository(apiClient, scope, pollIntervalMs = pollIntervalMs), scope, SessionTokenRepository(),
            loggerFactory.create(HandleNextActionsOperation::class), TerminalSessionRepository(), TerminalOperationExceptionHandler(),
        )
    }

    /**
     * The poll interval is one minute, so reaching the paid status, which takes three polls,
     * cannot happen within the one-second wait.
     */
    private fun failuresOf(qrPath: String, act: (HandleNextActionsOperation) -> Unit): List<TerminalException> {
        // A thread-safe list is used because the failure callback may run on a coroutine thread.
        val failures = CopyOnWriteArrayList<TerminalException>()
        val op = operation(qrPath, 60_000, object : PaymentIntentCallback {
            override fun onSuccess(paymentIntent: PaymentIntent) {}
            override fun onFailure(e: TerminalException) { failures.add(e) }
        })
        op.execute()
        act(op)
        // The fixed wait gives any late second failure time to arrive, so it would show up in the
        // count.
        Thread.sleep(1_000)
        return failures
    }

    @Test
    fun theQrCodeIsShownAndTheIntentPolledUntilPaid() {
        val paid = CompletableFuture<PaymentIntent>()

        operation("/qr/pi_1.png", 20, object : PaymentIntentCallback {
            override fun onSuccess(paymentIntent: PaymentIntent) { paid.complete(paymentIntent) }
            override fun onFailure(e: TerminalException) { paid.completeExceptionally(e) }
        }).execute()

        // get throws after 10 s with no result, or throws with the failure's exception if
        // onFailure completed the future.
        assertEquals("requires_capture", paid.get(10, TimeUnit.SECONDS).status)
        assertEquals(3, polls)
        // Reaching the paid status ends the payment flow started in operation().
        assertFalse(statusManager.isPaymentFlowActive)
        val deadline = System.currentTimeMillis() + 5_000
        // The image may be shown after the success callback fires, so the test polls for up to 5
        // s.
        while (adapter.shownNonCardPayment == null && System.currentTimeMillis() < deadline) Thread.sleep(10)
        val shown = adapter.shownNonCardPayment!!
        assertEquals(wallet, shown.type)
        assertArrayEquals(qrPng, shown.imageData)
        // The shown QR payment must not restart by itself.
        assertFalse(shown.shouldAutoRestart)
    }

    /**
     * Both calls run on the same test instance, so they share the server and its poll counter.
     */
    @Test
    fun aFailedQrDownloadAndACancelEachReachTheCallerOnce() {
        // The download's failure cancels the pending poll; that cancellation is not a second failure.
        assertEquals(1, failuresOf("/qr/missing.png") {}.size)
        // A cancel once the QR code shows stops the poll, and the caller hears of it.
        val cancelled = failuresOf("/qr/pi_1.png") { op ->
            while (adapter.shownNonCardPayment == null) Thread.sleep(10)
            // The cancel's own callbacks are ignored, and only the payment callback's failures are
            // counted.
            op.startCancel(object : Callback { override fun onSuccess() {}; override fun onFailure(e: TerminalException) {} })
        }
        assertEquals(1, cancelled.size)
    }
}
