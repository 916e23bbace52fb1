package com.payment.terminalstages;

import com.solravia.pipeline.Step;
import com.solravia.pipeline.StepSession;

/** The terminal stages passed: the kernel goes on. */
public final class TerminalResultStage implements Step {
    @Override
    public void process(StepSession session) {
        session.complete();
    }
}
