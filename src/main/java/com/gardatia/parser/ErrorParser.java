/*
 * Converts raw response bytes into an error object extending ApduError.
 */
package com.gardatia.parser;

import com.talrolio.mpos.sdk.card.apdu.error.ApduError;

public interface ErrorParser<E extends ApduError> {
    E parseError(byte[] data);
}
