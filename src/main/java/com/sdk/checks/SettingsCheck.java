package com.sdk.checks;

import com.s.cv.ContactlessEnableStep;
import com.s.cv.ToggleContextProvider;
import com.sdk.checkcontext.CheckContext;
import com.sdk.flow.ChainBuilder;
import com.s.ed.TransactionFlow;
import com.sdk.chain.Chain;
import com.sdk.flow.FlowStep;

/** Contactless stays enabled only when the card's settings do not suppress it for this side (domestic or international). */
public final class SettingsCheck implements FlowStep {
    @Override
    public final void handle(Chain chain, Object flow) {
        FlowStep.Defaults.handle(this, chain, (TransactionFlow) flow);
    }

    @Override
    public final void execute(TransactionFlow flow) {
        flow.branch(new ToggleContextProvider((CheckContext) flow.getContext()), new ChainBuilder<>()
                .add(new ToggleStep(new ContactlessEnableStep())));
    }
}
