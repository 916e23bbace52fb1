package com.s.flow;

import com.s.chain.Chain;
import com.s.ed.TransactionFlow;
import com.s.pipeline.Pipeline;
import com.s.scope.StepScope;

/**
 * A step of the entry point and authorisation flows. A step implements its work as one of
 * {@link #execute(TransactionFlow)}, {@link #process} or {@link #run}; the chain reaches it
 * through any of the entry forms, which all end in that work.
 */
public interface Step extends com.s.pipeline.Stage {
    default void execute(TransactionFlow flow) {
        process(flow);
    }

    default void process(TransactionFlow flow) {
        run(flow);
    }

    default void run(TransactionFlow flow) {
        throw new UnsupportedOperationException(getClass().getName() + " does no work");
    }

    default void handle(Pipeline pipeline, Object input) {
        execute((TransactionFlow) input);
    }

    default void execute(Pipeline pipeline, Object input) {
        execute((TransactionFlow) input);
    }

    default void execute(StepScope scope, Object input) {
        execute((TransactionFlow) input);
    }

    @Override
    default void handle(Chain chain, Object input) {
        execute((TransactionFlow) input);
    }

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void handle(Step step, Pipeline pipeline, TransactionFlow flow) {
            step.execute(flow);
        }

        public static void execute(Step step, Pipeline pipeline, TransactionFlow flow) {
            step.execute(flow);
        }
    }

    final class Defaults {
        private Defaults() {
        }

        public static void executeDefault(Step step, StepScope scope, TransactionFlow flow) {
            step.execute(flow);
        }
    }
}
