/*
 * Joins content and error parsing so one object handles both outcomes.
 */
package com.gardatia.parser;

import com.talrolio.mpos.sdk.card.apdu.error.ApduError;

public interface ResponseParser<T, E extends ApduError> extends ContentParser<T>, ErrorParser<E> {
}
