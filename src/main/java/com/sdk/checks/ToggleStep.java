package com.sdk.checks;

import com.s.ed.TransactionFlow;
import com.sdk.chain.Chain;
import com.sdk.flow.FlowStep;

/** Runs a contactless toggle step (which sets the toggle and stops there) and then ends its branch, so the card checks go on. */
final class ToggleStep implements FlowStep {
    private final FlowStep step;

    ToggleStep(FlowStep step) {
        this.step = step;
    }

    @Override
    public final void handle(Chain chain, Object flow) {
        FlowStep.Defaults.handle(this, chain, (TransactionFlow) flow);
    }

    @Override
    public final void execute(TransactionFlow flow) {
        step.execute(flow);
        flow.next();
    }
}
