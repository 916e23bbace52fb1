package com.gardatia.engine;

import com.s.ed.TransactionFlow;

/** Produces the data an authentication sub-flow runs on, from the flow that starts it. */
public interface ResultProducer {
    Object produce(TransactionFlow flow);
}
