package com.gardatia.flow;

import com.s.ed.TransactionFlow;

/** Makes the state a card-check sub-flow runs on, from the flow that starts it. */
public interface StateFactory {
    Object create(TransactionFlow flow);
}
