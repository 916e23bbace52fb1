/*
 * Marks the first check as passed when the request is Compatible and the stored check result
 * reports hasFirst; the flow continues either way.
 */
package com.s.cn;

import com.s.pipeline.Step;
import com.s.ed.TransactionFlow;

public final class FirstCheckStep implements Step {
    @Override
    public final void handle(com.s.chain.Chain frame, Object ignored) {
        Step.DefaultImpls.handle(this, frame, (TransactionFlow) ignored);
    }

    @Override
    public final void execute(TransactionFlow container) {
        if (((com.s.checks.CheckRequest) container.input()).Compatible) {
            com.s.feature.FeatureRecord result = container.state().checkResult();
            // A null result counts as not passed, and this step only ever sets the flag to true,
            // never clears it.
            if (result != null ? result.hasFirst : false) {
                container.state().firstCheckPassed = true;
                com.s.feature.FeatureRecord latest = container.state().checkResult();
                Object[] args = new Object[1];
                args[0] = latest != null ? Integer.valueOf(latest.firstIndex) : null;
            }
        }
        // Reached on every path, so this step never stops the flow.
        container.proceed();
    }
}
