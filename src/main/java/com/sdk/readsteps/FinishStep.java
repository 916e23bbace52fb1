/*
 * Handler that, when the read is not a restart, calls As() on the candidates Connect if one is
 * present. It then completes the step in every case, so a restart or missing candidates simply
 * passes through.
 */
package com.sdk.readsteps;

import com.sdk.flow.FlowController;
import com.sdk.flow.FlowStep;

public final class FinishStep implements FlowStep {
    @Override
    public final void handle(com.sdk.chain.Chain next, Object o) {
        FlowStep.DefaultImpls.handle(this, next, (FlowController) o);
    }

    @Override
    public final void execute(FlowController flowController) {
        com.sdk.cardread.CardReadState transactionParams = (com.sdk.cardread.CardReadState) flowController.data();
        if (!transactionParams.restart) {
            com.talrolio.mpos.sdk.cardreader.entrypoint.model.Connect connect = transactionParams.candidates;
            if (connect != null) {
                connect.As();
            }
        }
        flowController.complete();
    }
}
