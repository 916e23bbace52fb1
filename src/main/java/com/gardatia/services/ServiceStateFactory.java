package com.gardatia.services;

import com.gardatia.flow.StateFactory;
import com.gardatia.usagecontrol.UsageControlState;
import com.s.ed.TransactionFlow;

/** Makes the state a usage control service check runs on from the usage control state. */
public final class ServiceStateFactory implements StateFactory {
    private final UsageControlState state;

    public ServiceStateFactory(UsageControlState state) {
        this.state = state;
    }

    @Override
    public final Object create(TransactionFlow flow) {
        return ServiceState.of(state);
    }
}
