/*
 * Helpers for Step implementations: one clears the request's update flag and resumes the flow, and
 * the other forwards handling to the FlowStep defaults.
 */
package com.s.dk;

import com.s.dg.PdolRequest;
import com.s.chain.Chain;
import com.s.flow.FlowStep;
import com.s.ed.TransactionFlow;

public interface Step<Data> extends FlowStep {
    final class StepHelper {
        /**
         * The flag is reset before resume, so whatever runs on resume reads updateRequested as
         * false.
         */
        public static <Data> void clearUpdateRequest(TransactionFlow<Data> delegate) {
            ((PdolRequest) delegate.getContext()).updateRequested = false;
            (new Object[1])[0] = ((PdolRequest) delegate.getContext()).updateRequested;
            delegate.resume();
        }

        public static <Data> void dispatch(Step<Data> step, Chain<? super TransactionFlow<Data>> block, TransactionFlow<Data> transactionFlow) {
            FlowStep.DefaultImpls.handle(step, block, transactionFlow);
        }
    }
}
