/*
 * Runs EventRecordOperationHandler over a controller holding three stored records, with a status
 * manager whose active reader supplies the serial number and firmware version. processEventRecords
 * writes one line per record under the "EventRecordLogger" tag, in stored order. Each line carries
 * the record's event code together with the reader's serial and firmware, and afterwards the
 * controller holds no records.
 */
package com.stripe.stripeterminal.internal.common.adapter.eventrecord

import com.stripe.firmware.eventrecord.EventRecordHandler
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.loggingmodels.StructuredEventLogger
import com.stripe.stripeterminal.external.callable.TerminalListener
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.eventrecord.EventRecordController
import com.stripe.transaction.CancelableOperationEventListener
import com.stripe.transaction.DefaultTransactionRepository
import com.stripe.transaction.SettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventRecordOperationHandlerTest {
    @Test
    fun everyPageIsLoggedThenTheRecordsAreErased() = runBlocking {
        val loggerFactory = LoggerFactory()
        val transactions = DefaultTransactionRepository(SettingsRepository(), object : CancelableOperationEventListener {}, loggerFactory)
        val statusManager = TerminalStatusManager(object : TerminalListener {}, transactions, CoroutineScope(Dispatchers.IO), loggerFactory)
        // The serial WPC-9 and the firmware 4.1.0 are what each logged line must carry.
        statusManager.setActiveReader(Reader("WPC-9", DeviceType.MOBILE_READER, firmwareVersion = "4.1.0"))
        // Comma-separated records with the event code in the second field.
        val controller = EventRecordController(listOf("1,E100,1700000000000", "2,E200,1700000001000", "3,E300,1700000002000"))

        EventRecordOperationHandler(
            controller, StructuredEventLogger(), statusManager, EventRecordHandler(),
            loggerFactory.create(EventRecordOperationHandler::class),
        ).processEventRecords()

        // ShadowLog keeps the app's Log calls, so the lines can be read back by tag.
        val logged = ShadowLog.getLogsForTag("EventRecordLogger").map { it.msg }
        // Exactly one line per record.
        assertEquals(3, logged.size)
        // zip pairs codes with lines by position, so the order is checked too; the line is the
        // assertion message, shown if the check fails.
        listOf("E100", "E200", "E300").zip(logged).forEach { (code, line) ->
            assertTrue(line, line.contains("event_code=$code") && line.contains("reader_firmware_version=4.1.0"))
            assertTrue(line, line.contains("reader_serial_number=WPC-9"))
        }
        // The records are erased once they have been logged.
        assertEquals(emptyList<String>(), controller.storedRecords())
    }
}
