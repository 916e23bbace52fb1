package com.gardatia.services;

import com.gardatia.flow.Step;
import com.s.ed.TransactionFlow;

/**
 * A purchase is allowed when the card's usage control allows goods or services: domestic ones
 * (bits six and four of the first byte) where the card was issued, international ones (bits five
 * and three) elsewhere. Otherwise the transaction is marked restricted.
 */
public final class PurchaseCheck implements Step<ServiceState> {
    @Override
    public final void process(TransactionFlow flow) {
        ServiceState state = (ServiceState) flow.getState();
        boolean allowed = state.domestic
                ? state.usageControl.sixthFlag || state.usageControl.fourthFlag
                : state.usageControl.fifthFlag || state.usageControl.thirdFlag;
        if (!allowed) {
            flow.getProcessingData().getResults().setRestricted(true);
        }
        flow.proceed();
    }
}
