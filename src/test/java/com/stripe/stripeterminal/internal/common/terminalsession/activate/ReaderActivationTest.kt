/*
 * Builds DefaultTerminalSessionReaderActivator from real repositories over a local MockWebServer
 * and activates a reader. The success test checks the HTTP request and where the response lands:
 * the reader's id, location and version, the account id in the transaction repository and the
 * offline setup, the session token, and the adapter's activated reader. A 403 reply must raise
 * TerminalException and leave all of those unset.
 */
package com.stripe.stripeterminal.internal.common.terminalsession.activate

import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.offlinemode.OfflineReaderSetup
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider
import com.stripe.stripeterminal.external.callable.MobileReaderListener
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.Location
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.Adapter
import com.stripe.stripeterminal.internal.common.api.ApiClient
import com.stripe.stripeterminal.internal.common.deviceinfo.ReaderDeviceInfoFactory
import com.stripe.stripeterminal.internal.common.enum_.AdapterType
import com.stripe.stripeterminal.internal.common.resourcerepository.ReaderActivationListener
import com.stripe.stripeterminal.internal.common.resourcerepository.ResourceRepository
import com.stripe.stripeterminal.internal.common.tokenrepositories.DefaultConnectionTokenRepository
import com.stripe.terminal.tokenrepositories.SessionTokenRepository
import com.stripe.transaction.CancelableOperationEventListener
import com.stripe.transaction.DefaultTransactionRepository
import com.stripe.transaction.SettingsRepository
import java.net.InetAddress
import java.util.concurrent.Executors
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Reader activation as the session joins it: activator -> activation backend -> resource repository -> adapter -> HTTP backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReaderActivationTest {
    /**
     * Started on loopback with port 0, so it takes any free port. It must start here, before the
     * adapter on the line below reads its URL. JUnit creates a new instance per test, so each test
     * gets its own server.
     */
    private val backend = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }
    private val loggerFactory = LoggerFactory()
    /**
     * The same adapter goes into both the activation backend and the activator.
     */
    private val adapter = Adapter(ApiClient(backend.url("/").toString()), AdapterType.MOBILE_READER)
    private val tokenProvider = object : ConnectionTokenProvider {
        // Answers synchronously with the token that the Authorization header must carry.
        override fun fetchConnectionToken(callback: ConnectionTokenCallback) = callback.onSuccess("pst_test_1")
    }
    private val tokens = DefaultConnectionTokenRepository(tokenProvider, System::currentTimeMillis, Executors.newSingleThreadExecutor(), loggerFactory, 2_000)
    /**
     * sessionTokens, offline and transactions receive the activation's results and are read by the
     * assertions.
     */
    private val sessionTokens = SessionTokenRepository()
    private val offline = OfflineReaderSetup()
    private val transactions = DefaultTransactionRepository(SettingsRepository(), object : CancelableOperationEventListener {}, loggerFactory)
    private val activator = DefaultTerminalSessionReaderActivator(
        DefaultActivationBackend(ResourceRepository(tokens), adapter),
        ReaderDeviceInfoFactory(),
        ReaderActivationListener(sessionTokens),
        transactions,
        offline,
        adapter,
        loggerFactory,
    )
    /**
     * Has no id, location or version until activation sets them on this very object.
     */
    private val reader = Reader("WPC-100", DeviceType.MOBILE_READER)
    /**
     * "tml_front" is also the location id in the response below.
     */
    private val configuration = ConnectionConfiguration.BluetoothConnectionConfiguration("tml_front", object : MobileReaderListener {})

    /**
     * Frees the server's port after each test.
     */
    @After
    fun stop() = backend.shutdown()

    @Test
    fun theBackendActivatesTheReader() {
        // MockWebServer serves queued responses in order; this one answers the single activation
        // call.
        backend.enqueue(MockResponse().setBody(
            """{"account_id":"acct_1","reader_id":"tmr_7","location":{"id":"tml_front","display_name":"Front desk"},""" +
                """"canonical_reader_version":"2.3.1","sdk_rpc_session_token":"rpc_9"}"""
        ))

        val response = activator.activateReaderAndProcessActivation(reader, configuration)

        // takeRequest returns the recorded request that the activator sent.
        val request = backend.takeRequest()
        assertEquals("/v1/terminal/reader_activations", request.path)
        // The provider's token passes through the connection token repository and
        // ResourceRepository into a Bearer header.
        assertEquals("Bearer pst_test_1", request.getHeader("Authorization"))
        assertTrue(request.body.readUtf8().contains(""""serial_number":"WPC-100""""))
        assertEquals("acct_1", response.accountId)
        // Activation changes the passed reader in place.
        assertEquals("tmr_7", reader.id)
        assertEquals(Location("tml_front", "Front desk"), reader.location)
        assertEquals("2.3.1", reader.canonicalReaderVersion)
        assertEquals("acct_1", transactions.accountId)
        assertEquals("rpc_9", sessionTokens.sessionToken)
        // The offline setup maps the reader's serial to the account.
        assertEquals("acct_1", offline.accountsByReader["WPC-100"])
        // assertSame: the adapter keeps the caller's reader object.
        assertSame(reader, adapter.activatedReader)
    }

    @Test
    fun aRefusedActivationLeavesTheReaderInactive() {
        // A 403 with an error body.
        backend.enqueue(MockResponse().setResponseCode(403).setBody("""{"error":"reader not registered"}"""))

        try {
            activator.activateReaderAndProcessActivation(reader, configuration)
            // fail throws an AssertionError, which the catch for TerminalException lets through,
            // so an activation that passes fails the test.
            fail("activation passed a refusal")
        } catch (e: TerminalException) {
            assertEquals(TerminalErrorCode.DECLINED_BY_STRIPE_API, e.errorCode)
        }
        // After a refusal nothing is left half-applied: the reader, the repositories and the
        // adapter all stay unset.
        assertNull(reader.id)
        assertNull(transactions.accountId)
        assertNull(sessionTokens.sessionToken)
        assertNull(adapter.activatedReader)
    }
}
