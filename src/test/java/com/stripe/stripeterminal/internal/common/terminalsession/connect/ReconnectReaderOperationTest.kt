/*
 * Checks ReconnectReaderOperation against a real TerminalStatusManager, transaction repository,
 * ReaderSession and Adapter, which each test instance builds fresh. A Callback records every
 * result as a string. One test runs execute and expects a single success, a completed operation, a
 * CONNECTED reader state, and a new Reader object held both by the adapter and by the
 * ReaderSession. The other test calls startCancel before execute. It expects the cancel to
 * succeed, the main callback to get CANCELED, and the status manager to lose its active reader.
 */
package com.stripe.stripeterminal.internal.common.terminalsession.connect

import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.TerminalListener
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.Adapter
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.adapter.connection.DisconnectReasonRepository
import com.stripe.stripeterminal.internal.common.api.ApiClient
import com.stripe.stripeterminal.internal.common.enum_.AdapterType
import com.stripe.stripeterminal.internal.common.terminalsession.ReaderSession
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalOperationExceptionHandler
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalSessionRepository
import com.stripe.transaction.CancelableOperationEventListener
import com.stripe.transaction.DefaultTransactionRepository
import com.stripe.transaction.SettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReconnectReaderOperationTest {
    /**
     * A single factory feeds the transaction repository, the status manager and the operation's
     * own logger.
     */
    private val loggerFactory = LoggerFactory()
    private val transactions = DefaultTransactionRepository(SettingsRepository(), object : CancelableOperationEventListener {}, loggerFactory)
    /**
     * The status manager is shared with the operation, so the tests read readerState and
     * activeReader from it after execute.
     */
    private val statusManager = TerminalStatusManager(object : TerminalListener {}, transactions, CoroutineScope(Dispatchers.IO), loggerFactory)
    private val adapter = Adapter(ApiClient("http://127.0.0.1:1/"), AdapterType.MOBILE_READER)
    /**
     * The ReaderSession is shared with the operation so the first test can check which reader it
     * holds as updatingReader.
     */
    private val readerSession = ReaderSession(statusManager)
    /**
     * The reader becomes the active reader as the field is built, so every operation starts with a
     * connected reader that the cancel test expects to be cleared.
     */
    private val reader = Reader("SHP-2", DeviceType.SHOPIFY_MOBILE_READER).also { statusManager.setActiveReader(it) }
    /**
     * Success adds "reconnected" and failure adds the error code name, so one list comparison
     * checks both which callback ran and how often.
     */
    private val outcome = mutableListOf<String>()
    private val callback = object : Callback {
        override fun onSuccess() { outcome += "reconnected" }
        override fun onFailure(e: TerminalException) { outcome += e.errorCode.name }
    }

    /**
     * Each call builds a new operation with REBOOT_REQUESTED as its reason and fresh repositories,
     * but the same shared status manager, adapter, session and callback.
     */
    private fun operation() = ReconnectReaderOperation(
        reader, DisconnectReason.REBOOT_REQUESTED, statusManager, adapter, transactions, readerSession,
        DisconnectReasonRepository(), TerminalOperationExceptionHandler(), loggerFactory.create(ReconnectReaderOperation::class),
        TerminalSessionRepository(), callback,
    )

    @Test
    fun theReaderComesBackAfterItsReboot() {
        val operation = operation()
        operation.execute()

        // Exactly one entry means success was reported once and failure never.
        assertEquals(listOf("reconnected"), outcome)
        assertEquals(true, operation.isComplete)
        assertEquals(TerminalStatusManager.ReaderState.CONNECTED, statusManager.readerState)
        // The non-null assertion fails the test if the adapter holds no session reader after the
        // reconnect.
        val reconnected = adapter.sessionReader!!
        // The reconnected reader is a different object from the one passed into the operation.
        assertNotSame(reader, reconnected)
        // The session's updatingReader must be that same new object, not a copy.
        assertSame(reconnected, readerSession.updatingReader)
    }

    @Test
    fun aCanceledReconnectDisconnectsTheReader() {
        val operation = operation()
        val cancel = mutableListOf<String>()
        // The cancel is requested before execute, so execute runs with a cancel already pending.
        operation.startCancel(object : Callback {
            override fun onSuccess() { cancel += "canceled" }
            override fun onFailure(e: TerminalException) { cancel += e.errorCode.name }
        })
        operation.execute()

        // The cancel's own callback reports success once.
        assertEquals(listOf("canceled"), cancel)
        // The main callback gets CANCELED rather than success.
        assertEquals(listOf(TerminalErrorCode.CANCELED.name), outcome)
        assertEquals(TerminalStatusManager.ReaderState.NOT_CONNECTED, statusManager.readerState)
        // A canceled reconnect drops the active reader, not only the connected state.
        assertNull(statusManager.activeReader)
    }
}
