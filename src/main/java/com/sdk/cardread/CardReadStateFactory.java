/*
 * Builds a CardReadState from the controller's current state. It copies the restart flag and the
 * candidates, takes the UI requests for outcome and restart from the outcome parameters, and uses
 * null for both when there are no outcome parameters.
 */
package com.sdk.cardread;

import com.sdk.flow.FlowController;
import com.sdk.flow.StateFactory;

public final class CardReadStateFactory implements StateFactory<CardReadState> {
    @Override
    public final CardReadState create(FlowController flowController) {
        return new CardReadState(flowController.state().restart, (flowController.state().outcomeParameters != null ? flowController.state().outcomeParameters.getUiRequestOnOutcome() : null), (flowController.state().outcomeParameters != null ? flowController.state().outcomeParameters.getUiRequestOnRestart() : null), flowController.state().candidates, (byte) 0);
    }
}
