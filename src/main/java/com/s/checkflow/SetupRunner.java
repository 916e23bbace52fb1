/*
 * Runs FormFactorSetup as a one-step chain in the current flow, not in a nested context.
 */
package com.s.checkflow;

import com.s.cn.FormFactorSetup;
import com.s.pipeline.ChainBuilder;
import com.s.pipeline.Step;
import com.s.ed.TransactionFlow;

public final class SetupRunner implements Step {
    /**
     * Package-private, so only com.s.checkflow can create it.
     */
    SetupRunner() {}

    @Override
    public final void handle(com.s.chain.Chain frame, Object ignored) {
        Step.DefaultImpls.handle(this, frame, (TransactionFlow) ignored);
    }

    @Override
    public final void execute(TransactionFlow container) {
        container.run(new ChainBuilder().add((com.s.chain.Handler) new FormFactorSetup()));
    }

}
