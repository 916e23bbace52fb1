package com.payment.terminalstages;

import com.s.bh.AfloatPresenceStage;
import com.solravia.pipeline.Step;
import com.solravia.pipeline.StepSession;

/** The card's FCI must hold its proprietary template; otherwise the terminal stages end (see {@link AfloatPresenceStage}). */
public final class TerminalCheckStage implements Step {
    @Override
    public void process(StepSession session) {
        new AfloatPresenceStage().process(session);
    }
}
