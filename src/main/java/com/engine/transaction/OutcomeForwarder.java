/*
 * Adapts the context-free OutcomeListener callbacks to TransactionCallbacks by adding the
 * transaction context given at construction as the first argument. onComplete, onUIRequest and
 * onCAPKeyRequest each pass their arguments through unchanged. onCAPKeyRequest also returns the
 * callbacks' key, which may be null if they have none.
 */
package com.engine.transaction;

import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey;
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome;
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;
import com.engine.timing.Stopwatch;

public final class OutcomeForwarder implements OutcomeListener {
    @Override
    public final void onComplete(TransactionOutcome outcome) {
        this.callbacks.onComplete(this.transaction, outcome);
    }

    @Override
    public final void onUIRequest(UiRequest request) {
        this.callbacks.onUIRequest(this.transaction, request);
    }

    @Override
    public final TerminalCAPublicKey onCAPKeyRequest(String terminalCAPublicKeyIndex, String rid) {
        return this.callbacks.onCAPKeyRequest(this.transaction, terminalCAPublicKeyIndex, rid);
    }

    /**
     * The context passed here is the one every forwarded call reports as its transaction.
     */
    public OutcomeForwarder(TransactionContext outcomeController, TransactionCallbacks outcomeListener, Stopwatch stopwatch) {
        super();
        this.transaction = outcomeController;
        this.callbacks = outcomeListener;
        this.stopwatch = stopwatch;
    }

    private final TransactionContext transaction;
    private final TransactionCallbacks callbacks;
    private final Stopwatch stopwatch;
}
