/*
 * Gates the rest of the flow on two card data elements. It proceeds only when both the application
 * effective date and the card's application version number are present with content, and skips
 * otherwise.
 */
package com.s.cr;

import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.gardatia.flow.Step;
import com.s.ed.TransactionFlow;
import com.gardatia.graph.Node;
import com.gardatia.usagecontrol.UsageControlState;

public final class RequiredDataCheck implements Step {

    @Override
    public final void execute(Node node, Object obj) {
        Node current = node;
        Step.DefaultImpls.execute(this, current, (TransactionFlow) obj);
    }

    @Override
    public final void process(TransactionFlow transactionFlow) {
        boolean hasEffectiveDate = isPresent(EmvTag.APPLICATION_EFFECTIVE_DATE, transactionFlow);
        boolean hasVersionNumber = isPresent(EmvTag.APPLICATION_VERSION_NUMBER_CARD, transactionFlow);
        
        Object[] details = {Boolean.valueOf(hasEffectiveDate), Boolean.valueOf(hasVersionNumber)};
        // Example: an effective date with no version number gives true and false, so the flow
        // skips.
        if (hasEffectiveDate && hasVersionNumber) {
            transactionFlow.proceed();
        } else {
            transactionFlow.skip();
        }
    }

    private static boolean isPresent(EmvTag tag, TransactionFlow<UsageControlState> transactionFlow) {
        // Presence means a TLV was found and its content is non-null, so an empty array still
        // counts as present.
        Tlv tlv = transactionFlow.getProcessingData().find(tag.getKey());
        return (tlv != null ? tlv.getContent() : null) != null;
    }
}
