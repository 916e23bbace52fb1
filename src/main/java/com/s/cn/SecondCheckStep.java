/*
 * Sets secondCheckPassed when the request has onSecond set and the stored check result has
 * hasSecond; the flow continues either way.
 */
package com.s.cn;

import com.s.pipeline.Step;
import com.s.ed.TransactionFlow;

public final class SecondCheckStep implements Step {
    @Override
    public final void handle(com.s.chain.Chain frame, Object ignored) {
        Step.DefaultImpls.handle(this, frame, (TransactionFlow) ignored);
    }

    @Override
    public final void execute(TransactionFlow container) {
        if (((com.s.checks.CheckRequest) container.input()).onSecond) {
            com.s.feature.FeatureRecord result = container.state().checkResult();
            // A null result means not passed, and an earlier true flag is left as it is.
            if (result != null ? result.hasSecond : false) {
                container.state().secondCheckPassed = true;
            }
        }
        container.proceed();
    }
}
