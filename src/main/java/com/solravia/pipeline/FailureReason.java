package com.solravia.pipeline;

import com.s.ed.Selector;

/** Why a read-data or response stage failed, with the UI status the application ends with. */
public enum FailureReason {
    INVALID_DATA(Selector.SECOND);

    public final int status;

    FailureReason(int status) {
        this.status = status;
    }
}
