/*
 * Flow gate that ends the flow based on evenFlag in the flow data: true completes it and false
 * aborts it, so it never hands on to a next step.
 */
package com.s.gates;

import com.s.chain.Chain;
import com.s.flow.FlowStep;
import com.s.ed.TransactionFlow;
import com.s.state.FlowFlags;

public final class AbortGate implements FlowStep {
    @Override
    public final void handle(Chain chain, Object obj) {
        FlowStep.DefaultImpls.handle(this, chain, (TransactionFlow) obj);
    }

    @Override
    public final void process(TransactionFlow delegate) {
        Object evenFlag = ((FlowFlags) delegate.getData()).evenFlag;
        // evenFlag must hold a Boolean, or the cast fails.
        if (((Boolean) evenFlag).booleanValue()) {
            delegate.complete();
        } else {
            delegate.abort();
        }
    }
}
