package com.s.ed;

import com.engine.pipeline.Chain;
import com.engine.pipeline.Step;

/**
 * Models a pipeline step that only needs the flow to do its work.
 */
public interface FlowStep<Data> extends Step<TransactionFlow<Data>> {
    void execute(TransactionFlow<Data> flow);

    final class DefaultImpls {
        /**
         * Runs execute on the flow without using the chain argument.
         */
        public static <Data> void invoke(FlowStep<Data> step, Chain<? super TransactionFlow<Data>> chain, TransactionFlow<Data> flow) {
            step.execute(flow);
        }
    }
}
