package com.s.oda;

import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;
import com.s.card.CardData;
import com.s.flow.OutcomeHandler;
import com.s.ed.Selector;
import com.s.ed.TransactionFlow;
import com.s.tlvcheck.TlvCheckStep;

/**
 * Looks up signed dynamic application data in the card data; an accepted tag declines and asks the
 * cardholder to insert, swipe or try another card.
 */
public final class SignedDynamicApplicationDataStep extends TlvCheckStep<CardData> {
    public SignedDynamicApplicationDataStep() {
        super(null, null, 3);
    }

    @Override
    public final String name() {
        return "SignedDynamicApplicationDataCheck";
    }

    @Override
    public final void onTlvRead(Tlv tlv, TransactionFlow<CardData> transactionFlow) {
        // tlv may be null when the tag is absent; the flow continues either way.
        Object[] logArgs = {tlv == null ? "NO Tlv" : tlv};
        transactionFlow.proceed();
    }

    @Override
    public final void onTlvAccepted(Tlv tlv, TransactionFlow<CardData> transactionFlow) {
        Object[] logArgs = {tlv};
        OutcomeHandler.DefaultImpls.decline((OutcomeHandler) transactionFlow, Selector.SECOND, UiRequest.MessageIdentifier.INSERT_SWIPE_OR_TRY_ANOTHER_CARD, false, 4);
    }

    @Override
    public final Tlv requestTlv(TransactionFlow<CardData> transactionFlow) {
        return transactionFlow.context().findTlv(EmvTag.SIGNED_DYNAMIC_APPLICATION_DATA.tag());
    }
}
