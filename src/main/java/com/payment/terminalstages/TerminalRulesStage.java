package com.payment.terminalstages;

import com.s.bh.OnlineCryptogramStage;
import com.solravia.pipeline.Step;
import com.solravia.pipeline.StepSession;

/** Applies the combination's CVM check rule to the qualifiers (see {@link OnlineCryptogramStage}). */
public final class TerminalRulesStage implements Step {
    @Override
    public void process(StepSession session) {
        new OnlineCryptogramStage().process(session);
    }
}
