package com.s.flow;

import com.s.ed.Selector;

/** How an error finishes a flow, as its UI status. */
public enum OutcomeStatus {
    ERROR(Selector.SECOND);

    public final int status;

    OutcomeStatus(int status) {
        this.status = status;
    }
}
