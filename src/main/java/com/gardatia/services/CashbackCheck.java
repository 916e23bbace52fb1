package com.gardatia.services;

import com.gardatia.flow.Step;
import com.s.ed.TransactionFlow;

/**
 * Cashback is allowed when the card's usage control allows it: domestic cashback (bit eight of the
 * second byte) where the card was issued, international cashback (bit seven) elsewhere. Otherwise
 * the transaction is marked restricted.
 */
public final class CashbackCheck implements Step<ServiceState> {
    @Override
    public final void process(TransactionFlow flow) {
        ServiceState state = (ServiceState) flow.getState();
        boolean allowed = state.domestic
                ? state.usageControl.secondAccountEighthFlag
                : state.usageControl.secondAccountSeventhFlag;
        if (!allowed) {
            flow.getProcessingData().getResults().setRestricted(true);
        }
        flow.proceed();
    }
}
