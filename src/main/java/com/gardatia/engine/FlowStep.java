package com.gardatia.engine;

import com.gardatia.chain.StepCallback;
import com.s.ed.TransactionFlow;

/** A step of the ODA key checks: its work is {@link #run} on the running flow. */
public interface FlowStep extends com.gardatia.chain.Step<Object> {
    void run(TransactionFlow flow);

    @Override
    default void execute(StepCallback<? super Object> next, Object value) {
        run((TransactionFlow) value);
    }

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void execute(FlowStep step, StepCallback next, TransactionFlow flow) {
            step.run(flow);
        }
    }
}
