/*
 * Base for a step that takes one TLV from the flow and checks it against a filter. process calls
 * extractTlv, passes the result to filter().accepts, and then calls onTlvAccepted, which moves the
 * flow on with next, or onTlvRejected, which ends the flow with ErrorCodes.INVALID_TLV. Subclasses
 * supply the extraction, the filter and its name, and may override either outcome.
 */
package com.s.av;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.s.chain.StepChain;
import com.s.filter.Filter;
import com.s.flow.ErrorCodes;
import com.s.flow.FlowStep;
import com.s.flow.FlowTerminator;
import com.s.ed.TransactionFlow;

public abstract class TlvCheckStep<InputData> implements FlowStep {
    @Override
    public final void process(TransactionFlow flow) {
        Tlv tlv = extractTlv(flow);
        // filter() is called anew on every process call, so a subclass that builds its filter
        // there builds a fresh one each time; a null from extractTlv is handed to the filter as it
        // is.
        if(filter().accepts(tlv)) {
            onTlvAccepted(tlv, flow);
        } else {
            onTlvRejected(tlv, flow);
        }
    }

    @Override
    public final void execute(StepChain chain, Object input) {
        FlowStep.DefaultImpls.execute(this, chain, (TransactionFlow) input);
    }

    public void onTlvAccepted(Tlv acceptedTlv, TransactionFlow<InputData> flow) {
        flow.next();
    }

    public void onTlvRejected(Tlv failedTlv,
                                    TransactionFlow<InputData> flow) {
        Object errorTlv = failedTlv == null ? "NO Tlv" : failedTlv;
        (new Object[1])[0] = errorTlv;
        FlowTerminator.DefaultImpls.terminate((FlowTerminator) flow, ErrorCodes.INVALID_TLV, null, false, 6);
    }

    protected abstract Tlv extractTlv(TransactionFlow<InputData> flow);

    protected abstract Filter<Tlv> filter();

    protected abstract String filterName();
}
