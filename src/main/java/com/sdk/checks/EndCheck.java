package com.sdk.checks;

import com.s.ed.TransactionFlow;
import com.sdk.chain.Chain;
import com.sdk.flow.FlowStep;

/** The card checks end: contactless turned off for the card means the requested service is not allowed (TVR). */
public final class EndCheck implements FlowStep {
    @Override
    public final void handle(Chain chain, Object flow) {
        FlowStep.Defaults.handle(this, chain, (TransactionFlow) flow);
    }

    @Override
    public final void execute(TransactionFlow flow) {
        if (!flow.getProcessingData().getToggle().isOn()) {
            flow.getProcessingData().getResults().setRestricted(true);
        }
        flow.next();
    }
}
