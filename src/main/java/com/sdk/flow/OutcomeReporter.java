package com.sdk.flow;

import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;

/** A flow that reports its end: the application ends with the given UI status and message. */
public interface OutcomeReporter {
    void reportOutcome(int status, UiRequest.MessageIdentifier identifier);
}
