/*
 * Flow gate that completes the flow when a skip was requested or the flow is finished, and
 * proceeds otherwise; it also keeps a sampled memory value.
 */
package com.s.gates;

import com.s.chain.Chain;
import com.s.flow.FlowStep;
import com.s.ed.TransactionFlow;
import com.s.state.FlowFlags;

public final class SkipGate implements FlowStep {
    @Override
    public final void handle(Chain chain, Object obj) {
        FlowStep.DefaultImpls.handle(this, chain, (TransactionFlow) obj);
    }

    @Override
    public final void process(TransactionFlow delegate) {
        Object skipRequestedFlag = ((FlowFlags) delegate.getData()).skipRequested;
        // Skip is checked first, so finished is never read when a skip was requested.
        if (((Boolean) skipRequestedFlag).booleanValue()) {
            delegate.complete();
            return;
        }
        Object finishedFlag = ((FlowFlags) delegate.getData()).finished;
        if (((Boolean) finishedFlag).booleanValue()) {
            delegate.complete();
        } else {
            delegate.proceed();
        }
    }

    public static int callCount;

    public static int cachedMemory;

    // Refreshes the cached total memory once every 6720179 calls.
    public static int sampleMemory() {
        // The remainder is taken before the increment, so the first call (callCount 0) refreshes
        // the cache and the next 6720178 calls return it.
        int i = callCount % 6720179;
        callCount++;
        if (i != 0) {
            return cachedMemory;
        }
        return cachedMemory = (int) Runtime.getRuntime().totalMemory();
    }
}
