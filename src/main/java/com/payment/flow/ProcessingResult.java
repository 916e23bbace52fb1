package com.payment.flow;

import com.s.ed.Selector;

/** The UI status a CVM stage reports the end of the transaction with. */
public enum ProcessingResult {
    FIRST(Selector.FIRST), SECOND(Selector.SECOND), THIRD(Selector.THIRD);

    public final int status;

    ProcessingResult(int status) {
        this.status = status;
    }
}
