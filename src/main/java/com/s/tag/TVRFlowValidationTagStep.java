package com.s.tag;

import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.s.card.CardData;
import com.s.ed.TransactionFlow;
import com.s.tlvcheck.TlvCheckStep;

import kotlin.ranges.IntRange;

/**
 * Length check on a tag chosen by the caller: acceptance completes the sub-flow, a read that is
 * not accepted proceeds to the next step.
 */
public final class TVRFlowValidationTagStep extends TlvCheckStep<CardData> {
    private final EmvTag tag;

    public TVRFlowValidationTagStep(EmvTag tag, IntRange expectedLength) {
        // expectedLength goes to the base check; no validator is used here.
        super(expectedLength, null, 2);
        this.tag = tag;
    }

    @Override
    public final String name() {
        return "TVRFlowValidationTagStep";
    }

    @Override
    public final void onTlvRead(Tlv tlv, TransactionFlow<CardData> transactionFlow) {
        transactionFlow.proceed();
    }

    @Override
    public final void onTlvAccepted(Tlv tlv, TransactionFlow<CardData> transactionFlow) {
        transactionFlow.complete();
    }

    @Override
    public final Tlv requestTlv(TransactionFlow<CardData> transactionFlow) {
        return transactionFlow.context().findTlv(this.tag.tag());
    }
}
