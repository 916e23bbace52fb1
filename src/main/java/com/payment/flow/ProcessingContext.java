package com.payment.flow;

import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;

/** The running flow as the CVM and terminal stages see it. */
public interface ProcessingContext {
    ProcessingData processingData();

    /** The data the stage chain runs on, made by its mapper. */
    Object mappedData();

    void complete();

    void proceed();

    /** Runs [chain] as a sub-flow on the data [mapper] makes; this flow goes on when it finishes. */
    void run(DataMapper<?> mapper, com.payment.chain.Chain chain);

    ReaderConfiguration getConfig();
}
