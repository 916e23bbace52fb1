/*
 * Parses a response into a TlvList in two steps: it finds the value for the tag returned by
 * Build.RESPONSE_MESSAGE_TEMPLATE_FORMAT_2.Billing(), then decodes that value as a sequence of Tlv
 * entries. parseError wraps the whole byte array in a GetProcessingOptionsError.
 */
package com.gardatia.gpoparser;

import com.talrolio.mpos.sdk.card.apdu.error.GetProcessingOptionsError;
import com.talrolio.mpos.sdk.core.emv.tlv.Build;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.gardatia.gpo.TlvList;
import com.gardatia.parser.ResponseParser;
import com.gardatia.tlv.TlvCodec;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class TlvResponseParser implements ResponseParser<TlvList, GetProcessingOptionsError> {
    @Override // com.gardatia.parser.ErrorParser
    public final GetProcessingOptionsError parseError(byte[] data) {
        return new GetProcessingOptionsError(data);
    }

    @Override // com.gardatia.parser.ContentParser
    public final TlvList parseContent(byte[] data) {
        // Assigned inside the conditional below, so parseTlvs runs only once findValue has
        // returned a non-null value.
        List<Tlv> tlvs;
        (new Object[1])[0] = data;
        byte[] templateValue = TlvCodec.findValue(data, Build.RESPONSE_MESSAGE_TEMPLATE_FORMAT_2.Billing());
        // A missing template or an unparsable value yields an empty list.
        return new TlvList((templateValue == null || (tlvs = TlvCodec.parseTlvs(templateValue, false, false, 3, null)) == null) ? CollectionsKt.emptyList() : tlvs);
    }
}
