// Stand-in for the payment terminal SDK's EventRecordController (not in the tree, not served): a reader's event
// record memory, a device the tree does not hold. Records are "sequence,eventCode,timestampMs" lines; a read
// returns up to PAGE_SIZE of them from the given sequence number, with a "next:<n>" line when more follow,
// and an erase drops every record up to the given sequence number.
package com.stripe.stripeterminal.internal.common.eventrecord

class EventRecordController(records: List<String>) {
    private val records = records.toMutableList()

    @Synchronized
    fun readEventRecord(sequenceNumber: Int): String {
        val from = records.filter { sequenceOf(it) >= sequenceNumber }
        val page = from.take(PAGE_SIZE)
        val next = from.getOrNull(PAGE_SIZE)?.let { listOf("next:${sequenceOf(it)}") }.orEmpty()
        return (page + next).joinToString("\n")
    }

    @Synchronized
    fun eraseEventRecord(sequenceNumber: Int) {
        records.removeAll { sequenceOf(it) <= sequenceNumber }
    }

    @Synchronized
    fun storedRecords(): List<String> = records.toList()

    private fun sequenceOf(record: String) = record.substringBefore(',').toInt()

    private companion object {
        const val PAGE_SIZE = 2
    }
}
