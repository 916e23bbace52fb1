package com.s.flow;

import com.s.ed.Selector;

/** The end statuses a flow terminates with. */
public final class ErrorCodes {
    /** A data object failed its check: the application ends with a processing error. */
    public static final int INVALID_TLV = Selector.SECOND;

    private ErrorCodes() {
    }
}
