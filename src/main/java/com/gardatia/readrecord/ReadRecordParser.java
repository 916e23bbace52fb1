/*
 * Parses record responses into one of two ReadRecordContent forms. Data whose first byte equals
 * the template tag becomes a ReadRecordResponseMessageTemplate built from the found template
 * value. Other data becomes a RawRecord of the bytes left after the status word is removed.
 * parseError wraps the whole array in a ReadRecordError.
 */
package com.gardatia.readrecord;

import com.talrolio.mpos.sdk.card.apdu.error.ReadRecordError;
import com.talrolio.mpos.sdk.core.emv.tlv.Build;
import com.gardatia.parser.ResponseParser;
import com.gardatia.record.RawRecord;
import com.gardatia.record.ReadRecordContent;
import com.gardatia.record.ReadRecordResponseMessageTemplate;
import com.gardatia.tlv.TlvCodec;

import kotlin.collections.ArraysKt;

public final class ReadRecordParser implements ResponseParser<ReadRecordContent, ReadRecordError> {
    private final int statusWordLength;
    private final byte templateTag;

    public ReadRecordParser() {
        // Two bytes, so a 5-byte non-template response keeps its first 3 bytes as the record.
        this.statusWordLength = 2;
        // Compared with the first data byte; 112 fits in a signed byte, so the byte-to-int
        // comparison matches directly.
        this.templateTag = 112;
    }

    @Override // com.gardatia.parser.ErrorParser
    public final ReadRecordError parseError(byte[] data) {
        return new ReadRecordError(data);
    }

    @Override // com.gardatia.parser.ContentParser
    public final ReadRecordContent parseContent(byte[] data) {
        (new Object[1])[0] = data;
        // A record starting with the template tag carries the template value; otherwise the trailing status word is stripped.
        if (!(data.length == 0) && ArraysKt.first(data) == this.templateTag) {
            byte[] templateValue = TlvCodec.findValue(data, Build.READ_RECORD_RESPONSE_MESSAGE_TEMPLATE.Billing());
            // A template tag without a found value still yields a template object, holding an
            // empty array instead of null.
            if (templateValue == null) {
                templateValue = new byte[0];
            }
            return new ReadRecordResponseMessageTemplate(templateValue);
        }
        // Data of two bytes or fewer is kept whole, so a RawRecord can hold just a status word or
        // be empty.
        if (data.length > this.statusWordLength) {
            data = ArraysKt.copyOfRange(data, 0, data.length - this.statusWordLength);
        }
        return new RawRecord(data);
    }
}
