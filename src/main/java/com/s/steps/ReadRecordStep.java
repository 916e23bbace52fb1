package com.s.steps;

import com.s.dg.PdolRequest;
import com.s.dk.Step;
import com.s.ed.TransactionFlow;
import com.talrolio.mpos.sdk.data.readdatarecord.DataStorage;

/** Reads the record the merchant's data storage returned for this card; without one there is no update to apply. */
public final class ReadRecordStep implements Step<PdolRequest> {
    @Override
    public final void process(TransactionFlow flow) {
        DataStorage record = flow.getProcessingData().getDataStorage();
        if (record == null || record.Dashboard == null) {
            flow.finish();
            return;
        }
        ((PdolRequest) flow.getContext()).record = record;
        flow.proceed();
    }
}
