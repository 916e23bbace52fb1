package com.sdk.checks;

import com.s.dt.HexCodec;
import com.s.model.ByteInfo;
import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.s.ed.TransactionFlow;
import com.sdk.chain.Chain;
import com.sdk.flow.FlowStep;

/**
 * The card's application version number against the terminal's: when they differ, the TVR says so
 * (byte 2, bit 8). A card without one is not compared.
 */
public final class StateCheck implements FlowStep {
    @Override
    public final void handle(Chain chain, Object flow) {
        FlowStep.Defaults.handle(this, chain, (TransactionFlow) flow);
    }

    @Override
    public final void execute(TransactionFlow flow) {
        Tlv card = flow.getProcessingData().find(EmvTag.APPLICATION_VERSION_NUMBER_CARD.tag());
        String terminal = flow.settings().getApplicationVersionNumber();
        if (card != null && card.getContent() != null && terminal != null) {
            boolean differ = !HexCodec.toHex(card.getContent()).equalsIgnoreCase(terminal);
            flow.getProcessingData().getResults().secondByte.set(ByteInfo.Bit.EIGHTH, differ);
        }
        flow.next();
    }
}
