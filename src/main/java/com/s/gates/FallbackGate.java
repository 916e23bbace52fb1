/*
 * Flow gate that chooses between complete, proceed and fall back, using the FlowFlags in the flow
 * data. A flow that is matched and completed completes. A flow that is matched but not completed,
 * or unmatched but partial, proceeds only if allowed and otherwise falls back. A flow that is
 * unmatched and not partial simply proceeds.
 */
package com.s.gates;

import com.s.chain.Chain;
import com.s.flow.FlowStep;
import com.s.ed.TransactionFlow;
import com.s.state.FlowFlags;

public final class FallbackGate implements FlowStep {
    @Override
    public final void handle(Chain chain, Object obj) {
        FlowStep.DefaultImpls.handle(this, chain, (TransactionFlow) obj);
    }

    @Override
    public final void process(TransactionFlow delegate) {
        Object matchedFlag = ((FlowFlags) delegate.getData()).matched;
        if (((Boolean) matchedFlag).booleanValue()) {
            Object completedFlag = ((FlowFlags) delegate.getData()).completed;
            if (((Boolean) completedFlag).booleanValue()) {
                delegate.complete();
            } else {
                proceedOrFallBack(delegate);
            }
        } else {
            Object partialFlag = ((FlowFlags) delegate.getData()).partial;
            if (((Boolean) partialFlag).booleanValue()) {
                proceedOrFallBack(delegate);
            } else {
                delegate.proceed();
            }
        }
    }

    /**
     * Shared by both branches that need permission: allowed true proceeds, and false falls back.
     */
    private static void proceedOrFallBack(TransactionFlow<FlowFlags> delegate) {
        Object allowedFlag = delegate.getData().allowed;
        if (((Boolean) allowedFlag).booleanValue()) {
            delegate.proceed();
        } else {
            delegate.fallBack();
        }
    }
}
