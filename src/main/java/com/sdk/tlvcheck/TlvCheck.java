package com.sdk.tlvcheck;

import com.s.ed.Selector;
import com.s.ed.TransactionFlow;
import com.s.validation.Validator;
import com.sdk.chain.Chain;
import com.sdk.flow.FailableFlow;
import com.sdk.flow.FlowStep;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;

import kotlin.ranges.IntRange;

/**
 * A step that checks one data object: {@link #findTlv} finds it, and it is accepted when its value
 * length is in the given range and the validator takes it (a check without them takes any). An
 * accepted data object with a value lets the flow go on; one without a value leaves nothing to go
 * on with, so the check is complete. A rejected one fails the flow.
 */
public abstract class TlvCheck<T> implements FlowStep {
    private final IntRange length;
    private final Validator<Tlv> validator;

    /** The default-argument form: bit 1 of {@code mask} leaves the length range out, bit 2 the validator. */
    public TlvCheck(IntRange length, Validator<Tlv> validator, int mask) {
        this.length = (mask & 1) != 0 ? null : length;
        this.validator = (mask & 2) != 0 ? null : validator;
    }

    public abstract Tlv findTlv(TransactionFlow<T> flow);

    public abstract String getName();

    @Override
    public void handle(Chain chain, Object flow) {
        FlowStep.Defaults.handle(this, chain, (TransactionFlow) flow);
    }

    @Override
    public void execute(TransactionFlow flow) {
        Tlv tlv = findTlv(flow);
        if (tlv != null && (length == null || length.contains(tlv.getLength())) && (validator == null || validator.isValid(tlv))) {
            onTlvAccepted(tlv, flow);
        } else {
            onTlvRejected(tlv, flow);
        }
    }

    public void onTlvAccepted(Tlv tlv, TransactionFlow<T> flow) {
        if (tlv.getLength() == 0) {
            onComplete(tlv, flow);
        } else {
            flow.next();
        }
    }

    public void onTlvRejected(Tlv tlv, TransactionFlow<T> flow) {
        FailableFlow.Defaults.fail((FailableFlow) flow, Selector.SECOND, null, false, 6);
    }

    public void onComplete(Tlv tlv, TransactionFlow<T> flow) {
        flow.finish();
    }
}
