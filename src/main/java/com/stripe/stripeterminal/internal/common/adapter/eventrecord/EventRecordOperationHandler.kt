/*
 * Drains event records from the active reader. processEventRecords first requires a reader, then
 * doWork reads raw record pages through the controller and decodes each page with the handler.
 * Each decoded record is logged as a structured event, and the loop follows the returned next
 * sequence number until a page comes back empty or the coroutine is no longer active. After the
 * loop, records are erased once, up to the last processed sequence number.
 */
package com.stripe.stripeterminal.internal.common.adapter.eventrecord

import com.stripe.firmware.eventrecord.EventRecordHandler
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.loggingmodels.StructuredEventLogger
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.EventData
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.device.EventRecordEvent
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.eventrecord.EventRecordController
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

class EventRecordOperationHandler(
    private val controller: EventRecordController,
    private val structuredEventLogger: StructuredEventLogger,
    private val statusManager: TerminalStatusManager,
    private val handler: EventRecordHandler,
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>
) {
    /**
     * Captured once at construction, so a reader that becomes active later is not seen by this
     * instance.
     */
    private val reader: Reader? = statusManager.activeReader

    suspend fun processEventRecords() {
        // Throws UNEXPECTED_SDK_ERROR before any read if no reader was active when the handler was
        // built.
        reader ?: run {
            throw TerminalException(
                TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                "Cannot process event records without an active reader."
            )
        }
        doWork()
    }

    // Reads event records page by page, logs each record, then erases up to the last read sequence number.
    private suspend fun doWork() {
        // Stays null if the very first page is empty, and in that case nothing is erased.
        var lastSequenceNumber: Int? = null
        var rawEvents = controller.readEventRecord(0)
        // The isActive check is made only between pages, so cancellation lets the current page
        // finish logging and then falls through to the erase step.
        while (rawEvents.isNotEmpty() && coroutineContext.isActive) {
            val result = handler.processEventRecord(rawEvents)
            result.eventRecordsList.forEach {
                // The serial number is added to the search indices only when the reader has one;
                // otherwise the indices pass through unchanged.
                structuredEventLogger.log(
                    EventData(
                        event_record_event = EventRecordEvent(
                            event_code = it.eventCode,
                            timestamp = it.timestamp,
                            reader_firmware_version = reader?.firmwareVersion ?: "Unknown"
                        )
                    ),
                    subsystem = "EventRecordLogger",
                    modifySearchIndices = { indices ->
                        reader?.serialNumber?.let { indices.copy(reader_serial_number = it) } ?: indices
                    }
                )
            }
            // Overwritten on every page, so only the final page's value reaches the erase call.
            lastSequenceNumber = result.lastSequenceNumber
            // A null next sequence number becomes an empty string, which ends the loop; e.g.
            // results giving next 12 and then null mean reads at 0 and 12 only.
            rawEvents = result.nextSequenceNumber?.let { sequenceNumber ->
                logger.d("readEventRecord", "sequence_number" to sequenceNumber)
                controller.readEventRecord(sequenceNumber)
            } ?: ""
        }
        lastSequenceNumber?.let {
            logger.d("eraseEventRecord", "sequence_number" to it)
            // A single erase after all pages covers everything read.
            controller.eraseEventRecord(it)
        }
    }
}
