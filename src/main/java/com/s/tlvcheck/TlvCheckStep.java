package com.s.tlvcheck;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.s.ed.TransactionFlow;
import com.s.filter.Filter;
import com.s.flow.ErrorCodes;
import com.s.flow.FlowTerminator;
import com.s.flow.Step;

import kotlin.ranges.IntRange;

/**
 * A check of one data object: {@link #requestTlv} finds it, and it is accepted when it has a
 * value whose length lies in the range and which the validator passes (each when given).
 * {@link #onTlvAccepted} goes on with the flow; a data object that is not accepted goes to
 * {@link #onTlvRead}, which ends the application with a processing error.
 */
public abstract class TlvCheckStep<InputData> implements Step {
    private final IntRange range;
    private final Filter<Tlv> validator;

    /** The default-argument form: bit 0 of {@code mask} leaves the range out, bit 1 the validator. */
    public TlvCheckStep(IntRange range, Filter<Tlv> validator, int mask) {
        this.range = (mask & 1) != 0 ? null : range;
        this.validator = (mask & 2) != 0 ? null : validator;
    }

    @Override
    public void process(TransactionFlow flow) {
        Tlv tlv = requestTlv(flow);
        boolean accepted = tlv != null && tlv.getContent() != null
                && (range == null || range.contains(tlv.getLength()))
                && (validator == null || validator.matches(tlv));
        if (accepted) {
            onTlvAccepted(tlv, flow);
        } else {
            onTlvRead(tlv, flow);
        }
    }

    public abstract Tlv requestTlv(TransactionFlow<InputData> flow);

    public abstract String name();

    public void onTlvRead(Tlv tlv, TransactionFlow<InputData> flow) {
        FlowTerminator.DefaultImpls.terminate((FlowTerminator) flow, ErrorCodes.INVALID_TLV, null, false, 6);
    }

    public void onTlvAccepted(Tlv tlv, TransactionFlow<InputData> flow) {
        flow.proceed();
    }
}
