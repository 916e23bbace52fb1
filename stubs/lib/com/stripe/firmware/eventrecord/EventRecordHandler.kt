// Stand-in for the payment terminal SDK's EventRecordHandler (not in the tree, not served): parses a page of a
// reader's event records ("sequence,eventCode,timestampMs" lines, then "next:<n>" when more follow).
package com.stripe.firmware.eventrecord

class EventRecordHandler {
    class EventRecord(val sequenceNumber: Int, val eventCode: String, val timestamp: Long)

    class Page(val eventRecordsList: List<EventRecord>, val lastSequenceNumber: Int?, val nextSequenceNumber: Int?)

    fun processEventRecord(rawEvents: String): Page {
        val lines = rawEvents.lines().filter { it.isNotBlank() }
        val records = lines.filterNot { it.startsWith("next:") }.map { line ->
            val (sequence, code, timestamp) = line.split(',')
            EventRecord(sequence.toInt(), code, timestamp.toLong())
        }
        val next = lines.firstOrNull { it.startsWith("next:") }?.substringAfter(':')?.toInt()
        return Page(records, records.lastOrNull()?.sequenceNumber, next)
    }
}
