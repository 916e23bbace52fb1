/*
 * Flow step run before processing continues. When resuming is allowed and enabled and a processing
 * state is stored, it restores that state if it matches the current candidate identifier, account
 * data and sequence data, and otherwise clears it. The step always advances the flow.
 */
package com.sdk.state;

import com.talrolio.mpos.sdk.cardreader.entrypoint.model.Candidate;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.sdk.chain.Chain;
import com.sdk.flow.FlowStep;
import com.s.ed.TransactionFlow;
import com.s.dy.ProcessingState;
import com.s.dy.TearingRecoveryLogMatchingData;

import org.jetbrains.annotations.NotNull;

/**
 * Restores the stored processing state when it matches the current card, otherwise clears it.
 */
public final class ResumeStep implements FlowStep {

    /**
     * generic & parameterized java compatibility.
     */
    @Override
    public final void handle(@NotNull Chain chain, @NotNull Object flow) {
        FlowStep.Defaults.handle(this, chain, (TransactionFlow) flow);
    }

    @Override
    public final void execute(@NotNull TransactionFlow flow) {
        ProcessingData data = flow.getProcessingData();
        // The flag is cleared first, so it is true afterwards only when a restore actually
        // happened in this run.
        data.restored = false;
        // isResumable and resumeEnabled must both be true; otherwise the stored state is neither
        // restored nor cleared.
        if (flow.getProcessingData().isResumable() && flow.getProcessingData().resumeEnabled) {
            ProcessingState processingState = flow.getProcessingState();
            if (!processingState.isEmpty()) {
                ProcessingData current = flow.getProcessingData();
                Candidate candidate = current.selection.candidate;
                // A missing candidate contributes a null identifier to the matching data.
                if (processingState.matches(new TearingRecoveryLogMatchingData(candidate != null ? candidate.getIdentifier() : null, current.getAccountData(), current.getSequenceData()))) {
                    processingState.restore(current.snapshot());
                    current.restored = true;
                } else {
                    // A mismatched state is cleared, so it cannot be restored on a later run.
                    processingState.clear();
                }
            }
        }
        // Called on every path, including after a restore, a clear, or no action.
        flow.next();
    }
}
