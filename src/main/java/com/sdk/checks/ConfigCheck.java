package com.sdk.checks;

import com.s.cv.ContactlessBlockStep;
import com.s.cv.ToggleContextProvider;
import com.sdk.checkcontext.CheckContext;
import com.sdk.flow.ChainBuilder;
import com.s.ed.TransactionFlow;
import com.sdk.chain.Chain;
import com.sdk.flow.FlowStep;

/** A card whose contactless is still enabled is blocked when its settings block or restrict this side. */
public final class ConfigCheck implements FlowStep {
    @Override
    public final void handle(Chain chain, Object flow) {
        FlowStep.Defaults.handle(this, chain, (TransactionFlow) flow);
    }

    @Override
    public final void execute(TransactionFlow flow) {
        if (!flow.getProcessingData().getToggle().isOn()) {
            flow.next();
            return;
        }
        flow.branch(new ToggleContextProvider((CheckContext) flow.getContext()), new ChainBuilder<>()
                .add(new ToggleStep(new ContactlessBlockStep())));
    }
}
