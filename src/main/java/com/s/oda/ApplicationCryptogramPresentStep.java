package com.s.oda;

import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.s.card.CardData;
import com.s.flow.OutcomeHandler;
import com.s.ed.Selector;
import com.s.ed.TransactionFlow;
import com.s.tlvcheck.TlvCheckStep;

/**
 * Looks up the application cryptogram in the card data; an accepted tag declines, while onTlvRead
 * lets the sub-flow continue.
 */
public final class ApplicationCryptogramPresentStep extends TlvCheckStep<CardData> {
    public ApplicationCryptogramPresentStep() {
        super(null, null, 3);
    }

    @Override
    public final Tlv requestTlv(TransactionFlow<CardData> transactionFlow) {
        return transactionFlow.context().findTlv(EmvTag.APPLICATION_CRYPTOGRAM.tag());
    }

    @Override
    public final void onTlvRead(Tlv tlv, TransactionFlow<CardData> transactionFlow) {
        transactionFlow.proceed();
    }

    @Override
    public final void onTlvAccepted(Tlv tlv, TransactionFlow<CardData> transactionFlow) {
        // Presence of the cryptogram here is a decline condition, under Selector.SECOND with no UI
        // message.
        OutcomeHandler.DefaultImpls.decline((OutcomeHandler) transactionFlow, Selector.SECOND, null, false, 6);
    }

    @Override
    public final String name() {
        return "IsApplicationCryptogramPresentStep";
    }
}
