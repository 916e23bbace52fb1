package com.sdk.flow;

import com.s.ed.TransactionFlow;

/** Makes the data a sub-flow runs on (the offline data authentication input), from the flow that starts it. */
public interface ProcessingStep {
    Object process(TransactionFlow flow);
}
