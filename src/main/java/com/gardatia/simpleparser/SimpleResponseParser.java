/*
 * Wraps raw response bytes for the ResponseParser contract: parseContent hands the full array to
 * RawContent and parseError hands it to ApduError, with no slicing or checking in between.
 */
package com.gardatia.simpleparser;

import com.talrolio.mpos.sdk.card.apdu.error.ApduError;
import com.gardatia.content.RawContent;
import com.gardatia.parser.ResponseParser;

public final class SimpleResponseParser implements ResponseParser<RawContent, ApduError> {
    @Override // com.gardatia.parser.ErrorParser
    public final ApduError parseError(byte[] data) {
        return new ApduError(data);
    }

    @Override // com.gardatia.parser.ContentParser
    public final RawContent parseContent(byte[] data) {
        (new Object[1])[0] = data;
        return new RawContent(data);
    }
}
