/*
 * Copies those of the context's three data objects that have content into the processing data,
 * then passes control to the next pipeline step.
 */
package com.payment.terminalstages;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.solravia.context.ProcessingContext;
import com.solravia.pipeline.Step;
import com.solravia.pipeline.StepSession;

import java.util.ArrayList;
import java.util.List;

/** Keeps the FCI's data objects (DF name, issuer discretionary data, template data) with the transaction's data. */
public final class TerminalDataStage implements Step {
    @Override
    public void process(StepSession session) {
        ProcessingContext context = (ProcessingContext) session.getData();
        List<Tlv> tlvs = new ArrayList<>();
        for (Tlv tlv : new Tlv[]{context.name, context.extra, context.data}) {
            // Objects that are null or have null content are skipped, so the list holds zero to
            // three, in the order name, extra, data.
            if (tlv != null && tlv.getContent() != null) {
                tlvs.add(tlv);
            }
        }
        session.getProcessingData().addTlvs(tlvs);
        session.proceed();
    }
}
