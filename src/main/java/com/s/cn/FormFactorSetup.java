package com.s.cn;

import com.s.ed.TransactionFlow;
import com.s.pipeline.Step;
import com.talrolio.mpos.sdk.cardreader.config.FormFactorIdentifier;
import com.talrolio.mpos.sdk.core.emv.tlv.Build;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;

import java.util.Collections;

/**
 * Sets up the card's form factor indicator (eight bytes) for the outcome: the reader marks in its
 * last byte that the card was read contactless. A card without one is left as it is.
 */
public final class FormFactorSetup implements Step {
    private static final int LENGTH = 8;

    @Override
    public final void execute(TransactionFlow container) {
        String tag = Build.FORM_FACTOR_IDENTIFIER.Billing();
        Tlv tlv = container.processingData().find(tag);
        if (tlv != null && tlv.getContent() != null && tlv.getContent().length == LENGTH) {
            FormFactorIdentifier formFactor = new FormFactorIdentifier(tlv.getContent());
            formFactor.setLastByteBit1(true);
            container.processingData().addTlvs(Collections.singletonList(new Tlv(tag, formFactor.toByteArray())));
        }
        container.proceed();
    }
}
