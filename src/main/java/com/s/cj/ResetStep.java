/*
 * Flow step that resets both response buffers held in the flow state and then advances; the state
 * must be a ResponseBuffers, or the cast fails.
 */
package com.s.cj;

import com.s.command.ResponseBuffers;
import com.s.flow.Step;
import com.s.ed.TransactionFlow;
import com.s.scope.StepScope;

public final class ResetStep implements Step {
    public ResetStep() {
    }

    @Override
    public final void execute(StepScope scope, Object h) {
        Step.Defaults.executeDefault(this, scope, (TransactionFlow) h);
    }

    @Override
    public final void run(TransactionFlow h) {
        Object[] logArgs = new Object[2];
        ResponseBuffers buffers = (ResponseBuffers) h.getState();
        buffers.firstBuffer.reset();
        buffers.secondBuffer.reset();
        logArgs[0] = buffers.firstBuffer;
        logArgs[1] = buffers.secondBuffer;
        h.next();
    }
}
