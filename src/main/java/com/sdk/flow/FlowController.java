package com.sdk.flow;

import com.s.context.ContextState;
import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration;
import com.talrolio.mpos.sdk.transaction.TransactionData;
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;

/** The running flow as the card-read and CVM steps drive it. */
public interface FlowController {
    /** The data this flow runs on. */
    Object data();

    /** The state of the whole transaction. */
    ContextState state();

    /** This flow's work is done; the flow that started it goes on. */
    void complete();

    /** Runs [chain] as a sub-flow on the state [factory] makes; this flow goes on when it finishes. */
    void runChain(StateFactory<?> factory, com.sdk.chain.Chain chain);

    void sendUiRequest(UiRequest request);

    TransactionData getTransactionData();

    ReaderConfiguration getConfig();
}
