package com.s.processing;

import com.talrolio.mpos.sdk.card.apdu.error.GetProcessingOptionsError;
import com.talrolio.mpos.sdk.transaction.outcome.TryAgainOutcomeType;
import com.s.flow.OutcomeHandler;
import com.s.flow.Step;
import com.s.ed.TransactionFlow;
import com.s.pipeline.Pipeline;
import com.s.response.ProcessingOptionsResult;

/**
 * Turns a failed processing-options result into one of three outcomes: decline, try again, or
 * terminate.
 */
public final class ProcessingOptionsStep implements Step {
    @Override
    public final void execute(Pipeline pipeline, Object context) {
        Step.DefaultImpls.execute(this, pipeline, (TransactionFlow) context);
    }

    @Override
    public final void process(TransactionFlow transactionFlow) {
        // In TransactionStep's sub-flow this runs only after an unsuccessful result, so a null
        // error means failure with no status word; that case declines.
        GetProcessingOptionsError getProcessingOptionsError = ((ProcessingOptionsResult) transactionFlow.context()).error;
        if (getProcessingOptionsError == null) {
            OutcomeHandler.DefaultImpls.decline((OutcomeHandler) transactionFlow, 0, null, false, 7);
        } else if (getProcessingOptionsError.isErrorCommandNotAllowedDisplayNotPresent()
                || getProcessingOptionsError.isErrorCommandNotAllowedDisplayPresent()) {
            // "Command not allowed" errors lead to a try-again outcome
            Object[] logArgs = {getProcessingOptionsError.getStatusWord()};
            transactionFlow.tryAgain(TryAgainOutcomeType.CD_CVM);
        } else {
            Object[] logArgs2 = {getProcessingOptionsError.getStatusWord()};
            // Any other error status ends the transaction outright instead of offering a retry.
            transactionFlow.terminate();
        }
    }
}
