package com.gardatia.record

/**
 * What ReadRecordParser makes of a READ RECORD response: the value of the record's template (tag
 * 70), or the record as it came when it has no template.
 */
sealed class ReadRecordContent(val data: ByteArray)

/** A record in a READ RECORD response message template: the template's value. */
class ReadRecordResponseMessageTemplate(data: ByteArray) : ReadRecordContent(data)

/** A record without a template: the response data without its status word. */
class RawRecord(data: ByteArray) : ReadRecordContent(data)
