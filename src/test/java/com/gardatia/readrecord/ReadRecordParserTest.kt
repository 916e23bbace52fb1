package com.gardatia.readrecord

import com.gardatia.record.RawRecord
import com.gardatia.record.ReadRecordResponseMessageTemplate
import com.s.util.hexToBytes
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A READ RECORD answer is a record template (tag 70), whose value is the record; anything else is a raw record. */
class ReadRecordParserTest {

    @Test
    fun takesTheTemplateValueOrTheRawRecordWithoutItsStatusWord() {
        val parser = ReadRecordParser()

        val template = parser.parseContent(hexToBytes("70075A0541111111119000"))
        assertTrue(template is ReadRecordResponseMessageTemplate)
        assertArrayEquals(hexToBytes("5A054111111111"), template.data)

        val raw = parser.parseContent(hexToBytes("5A0541111111119000"))
        assertTrue(raw is RawRecord)
        assertArrayEquals(hexToBytes("5A054111111111"), raw.data)
    }
}
