/*
 * Wraps raw response bytes for the ResponseParser contract: parseContent hands the full array to
 * DataContent and parseError hands it to ApduError, with no slicing or checking in between.
 */
package com.gardatia.dataparser;

import com.talrolio.mpos.sdk.card.apdu.error.ApduError;
import com.gardatia.data.DataContent;
import com.gardatia.parser.ResponseParser;

public final class DataResponseParser implements ResponseParser<DataContent, ApduError> {
    @Override // com.gardatia.parser.ErrorParser
    public final ApduError parseError(byte[] data) {
        return new ApduError(data);
    }

    @Override // com.gardatia.parser.ContentParser
    public final DataContent parseContent(byte[] data) {
        (new Object[1])[0] = data;
        return new DataContent(data);
    }
}
