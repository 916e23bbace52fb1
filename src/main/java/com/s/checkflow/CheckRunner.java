/*
 * Runs five check handlers, in order, inside a nested context made by a fresh CheckContextFactory:
 * RequestGate, the pre-check, the first and second checks, then ProcessUidCheck.
 */
package com.s.checkflow;

import com.s.cn.ProcessUidCheck;
import com.s.pipeline.ChainBuilder;
import com.s.pipeline.ContextFactory;
import com.s.pipeline.Step;
import com.s.ed.TransactionFlow;

public final class CheckRunner implements Step {
    /**
     * Package-private, so only classes in com.s.checkflow can create it.
     */
    CheckRunner() {}

    @Override
    public final void handle(com.s.chain.Chain frame, Object ignored) {
        Step.DefaultImpls.handle(this, frame, (TransactionFlow) ignored);
    }

    @Override
    public final void execute(TransactionFlow container) {
        // RequestGate comes first so that a request asking for no check stops before any check
        // runs.
        container.runNested((ContextFactory) new com.s.checks.CheckContextFactory(), new ChainBuilder().add((com.s.chain.Handler) new com.s.cn.RequestGate()).add((com.s.chain.Handler) new com.s.checksteps.PreCheckStep()).add((com.s.chain.Handler) new com.s.cn.FirstCheckStep()).add((com.s.chain.Handler) new com.s.cn.SecondCheckStep()).add((com.s.chain.Handler) new ProcessUidCheck()));
    }
}
