package com.s.steps;

import com.s.dg.PdolRequest;
import com.s.dk.Step;
import com.s.ed.TransactionFlow;

/** Keeps the record read as the data storage whose PDOL update is applied next; the update is then no longer pending. */
public final class StoreRecordStep implements Step<PdolRequest> {
    @Override
    public final void process(TransactionFlow flow) {
        PdolRequest request = (PdolRequest) flow.getContext();
        request.dataStorage = request.record;
        Step.StepHelper.clearUpdateRequest(flow);
    }
}
