package com.sdk.checks;

import com.s.ed.TransactionFlow;
import com.sdk.chain.Chain;
import com.sdk.flow.FlowStep;

/** The card checks start with contactless enabled for the card; the checks that follow may turn it off. */
public final class StartCheck implements FlowStep {
    @Override
    public final void handle(Chain chain, Object flow) {
        FlowStep.Defaults.handle(this, chain, (TransactionFlow) flow);
    }

    @Override
    public final void execute(TransactionFlow flow) {
        flow.getProcessingData().getToggle().set(true);
        flow.next();
    }
}
