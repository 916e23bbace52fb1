/*
 * Splits SELECT issuer discretionary data into three parts: the log entry tag, the form factor
 * tag, and every remaining tag parsed from the bytes after whichever of those two marks the start
 * point.
 */
package com.sdk.select;

import com.talrolio.mpos.sdk.core.emv.tlv.Build;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.s.q.FciIssuerDataSelect;
import com.s.w.ResponseParser;
import com.sdk.util.TlvUtil;

import kotlin.collections.ArraysKt;

public final class DiscretionaryDataParser extends ResponseParser {
    @Override
    public final Object parse(byte[] data) {
        Tlv logEntry = findTag(TlvUtil.parseTags(data, Build.LOG_ENTRY.Billing()), Build.LOG_ENTRY.Billing());
        Tlv formFactor = findTag(TlvUtil.parseTags(data, Build.FORM_FACTOR_IDENTIFIER.Billing()), Build.FORM_FACTOR_IDENTIFIER.Billing());
        // The rest begins after the form factor tag if it has data, otherwise after the log entry,
        // and at the start of data when both lengths are 0.
        return new FciIssuerDataSelect(logEntry, formFactor, TlvUtil.parseTags(ArraysKt.copyOfRange(data, formFactor.getLength() == 0 ? dataOffset(logEntry) : dataOffset(formFactor), data.length), new String[0]));
    }

    // Index just past the tag, or 0 when the tag is empty.
    private static int dataOffset(Tlv tlv) {
        switch (tlv.getLength()) {
            case 0:
                return tlv.getLength();
            default:
                return tlv.getLastByteIndex();
        }
    }
}
