/*
 * A pipeline step that does no work of its own: handle routes through the Step default handling,
 * and execute calls proceed at once so the next step runs.
 */
package com.s.passthrough;

import com.s.flow.Step;
import com.s.ed.TransactionFlow;
import com.s.pipeline.Pipeline;

/** Continues with the next step without doing anything else. */
public final class PassThroughStep implements Step {
        public PassThroughStep() {
        }

        @Override
        public final void handle(Pipeline flow, Object param) {
            Step.DefaultImpls.handle(this, flow, (TransactionFlow) param);
        }

        @Override
        public final void execute(TransactionFlow flow) {
            flow.proceed();
        }
    }
