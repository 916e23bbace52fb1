package com.solravia.pipeline;

import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;

/** The running flow as the read-data and response stages see it. */
public interface StepSession<T> {
    T getData();

    ProcessingData getProcessingData();

    /** Ends this sub-flow early; the flow that started it goes on. */
    void halt();

    void proceed();

    void complete();

    /** Runs [chain] as a sub-flow on the data [factory] makes; this flow goes on when it finishes. */
    void runChain(ContextFactory<?> factory, com.solravia.chain.Chain chain);
}
