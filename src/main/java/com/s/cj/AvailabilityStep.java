/*
 * Flow step that reads whether the context's reader is available and then always advances the
 * flow, so the result never changes which step runs next.
 */
package com.s.cj;

import com.s.context.StateContext;
import com.s.flow.Step;
import com.s.ed.TransactionFlow;
import com.s.scope.StepScope;

public final class AvailabilityStep implements Step {
    public AvailabilityStep() {
    }

    @Override
    public final void execute(StepScope scope, Object h) {
        // The untyped argument must be a TransactionFlow, or the cast throws ClassCastException.
        Step.Defaults.executeDefault(this, scope, (TransactionFlow) h);
    }

    @Override
    public final void run(TransactionFlow h) {
        Object[] logArgs = new Object[1];

        boolean available = ((StateContext) h.context()).reader.isAvailable();

        logArgs[0] = available;
        h.next();
    }
}
