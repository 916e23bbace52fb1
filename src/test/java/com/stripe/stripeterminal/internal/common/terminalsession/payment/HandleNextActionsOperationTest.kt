package com.stripe.stripeterminal.internal.common.terminalsession.payment

import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.loggingmodels.ComponentHealthLogger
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
    private val qrPng = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 1, 2, 3)
    private var polls = 0
    private val backend = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/qr/pi_1.png" -> MockResponse().setBody(Buffer().write(qrPng))
                "/v1/payment_intents/pi_1" -> {
                    val status = if (++polls < 3) "requires_action" else "requires_capture"
                    MockResponse().setBody("""{"id":"pi_1","status":"$status"}""")
                }
                else -> MockResponse().setResponseCode(404)
            }
        }
        start(InetAddress.getByName("127.0.0.1"), 0)
    }

    @After
    fun stop() = backend.shutdown()

    @Test
    fun theQrCodeIsShownAndTheIntentPolledUntilPaid() {
        val loggerFactory = LoggerFactory()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val apiClient = ApiClient(backend.url("/").toString())
        val adapter = Adapter(apiClient, AdapterType.MOBILE_READER)
        val transactions = DefaultTransactionRepository(SettingsRepository(), object : CancelableOperationEventListener {}, loggerFactory)
        val statusManager = TerminalStatusManager(object : TerminalListener {}, transactions, scope, loggerFactory)
        statusManager.setActiveReader(Reader("SMR-1", DeviceType.SMART_READER))
        statusManager.startPaymentFlow()
        val wallet = PaymentMethodType("wechat_pay")
        transactions.setNonCardPaymentMethodType(wallet)
        val paymentIntent = PaymentIntent(
            "pi_1", "requires_action",
            NextAction("wechat_pay_display_qr_code", imageUrlPng = backend.url("/qr/pi_1.png").toString()),
        )
        val paid = CompletableFuture<PaymentIntent>()

        HandleNextActionsOperation(
            paymentIntent,
            object : PaymentIntentCallback {
                override fun onSuccess(paymentIntent: PaymentIntent) { paid.complete(paymentIntent) }
                override fun onFailure(e: TerminalException) { paid.completeExceptionally(e) }
            },
            ComponentHealthLogger(), transactions.settingsRepository, statusManager, transactions, NextActionsImageProvider(),
            apiClient, adapter, ProxyResourceRepository(apiClient, scope, pollIntervalMs = 20), scope, SessionTokenRepository(),
            loggerFactory.create(HandleNextActionsOperation::class), TerminalSessionRepository(), TerminalOperationExceptionHandler(),
        ).execute()

        assertEquals("requires_capture", paid.get(10, TimeUnit.SECONDS).status)
        assertEquals(3, polls)
        assertFalse(statusManager.isPaymentFlowActive)
        val deadline = System.currentTimeMillis() + 5_000
        while (adapter.shownNonCardPayment == null && System.currentTimeMillis() < deadline) Thread.sleep(10)
        val shown = adapter.shownNonCardPayment!!
        assertEquals(wallet, shown.type)
        assertArrayEquals(qrPng, shown.imageData)
        assertFalse(shown.shouldAutoRestart)
    }
}
