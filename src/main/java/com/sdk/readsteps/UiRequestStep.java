/*
 * Sends a UI request and completes the step. The stored request is reused only on a restart that
 * carries one. Otherwise a fresh PRESENT_CARD / READY_TO_READ request is sent.
 */
package com.sdk.readsteps;

import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;
import com.sdk.flow.FlowController;
import com.sdk.flow.FlowStep;

public final class UiRequestStep implements FlowStep {
    @Override
    public final void handle(com.sdk.chain.Chain next, Object o) {
        FlowStep.DefaultImpls.handle(this, next, (FlowController) o);
    }

    @Override
    public final void execute(FlowController flowController) {
        com.sdk.cardread.CardReadState transactionParams = (com.sdk.cardread.CardReadState) flowController.data();
        UiRequest uiRequest = transactionParams.uiRequest;
        boolean restart = transactionParams.restart;
        // For example, restart false with a stored request, or restart true with none, both
        // produce the default request.
        if (!(restart && uiRequest != null)) {
            uiRequest = new UiRequest(UiRequest.MessageIdentifier.PRESENT_CARD, UiRequest.Status.READY_TO_READ, null, null, null, null, null, 124, null);
        }
        flowController.sendUiRequest(uiRequest);
        flowController.complete();
    }
}
