package com.s.checks;

import com.s.ed.TransactionFlow;
import com.s.pipeline.ContextFactory;
import com.talrolio.mpos.sdk.cardreader.entrypoint.model.Candidate;

/** The optional checks' request: the features the selected combination supports (none without a selection). */
public final class CheckContextFactory implements ContextFactory<CheckRequest> {
    @Override
    public final CheckRequest create(TransactionFlow flow) {
        Candidate candidate = flow.processingData().selection.candidate;
        if (candidate == null) {
            return new CheckRequest(false, false, false);
        }
        return new CheckRequest(candidate.getDataStorageSupported(), candidate.getExtendedLoggingSupported(), candidate.getTearingRecoverySupported());
    }
}
