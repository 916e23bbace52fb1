/*
 * Wraps any Exception as an MposException and keeps the original as its cause.
 */
package com.s.exceptions;

import com.talrolio.mpos.sdk.core.exception.MposException;

public final class WrappedException extends MposException {
    public WrappedException(Exception cause) {
        super(cause);
    }
}
