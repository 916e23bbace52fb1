/*
 * Flags a card whose number appears on the exception list by setting bit FIFTH of the results'
 * first byte. The list is scanned in order with Arrays.equals, so entries match by content rather
 * than identity, and every entry must be a byte array for the cast. The flow always proceeds,
 * whether or not a match is found.
 */
package com.s.cr;

import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.s.model.ByteInfo;
import com.gardatia.flow.Step;
import com.s.ed.TransactionFlow;
import com.gardatia.graph.Node;

import java.util.Arrays;
import java.util.Iterator;

public final class ExceptionFileCheck implements Step {
    @Override
    public final void execute(Node node, Object obj) {
        Step.DefaultImpls.execute(this, node, (TransactionFlow) obj);
    }

    @Override
    public final void process(TransactionFlow transactionFlow) {
        ProcessingData processingData = transactionFlow.getProcessingData();
        byte[] cardNumber = processingData.getCard().getNumber();
        Iterator iterator = processingData.getExceptionList().iterator();
        Object match = null;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object entry = iterator.next();
            // The scan stops at the first equal entry, so duplicates in the list change nothing.
            if (Arrays.equals((byte[]) entry, cardNumber)) {
                match = entry;
                break;
            }
        }
        boolean hasNumber = false;
        // With an empty list the loop ends at once and the card counts as not listed.
        boolean listed = match != null;

        // This only sets the bit and never clears it, so a true value set earlier survives for a
        // card that is not listed.
        if (listed) {
            transactionFlow.getProcessingData().getResults().firstByte.set(ByteInfo.Bit.FIFTH, true);
        }
        
        Object[] details = {Boolean.valueOf(processingData.getExceptionList().isEmpty())};
        if (!(cardNumber.length == 0)) {
            hasNumber = true;
        }
        details[0] = Boolean.valueOf(hasNumber);
        details[0] = Boolean.valueOf(listed);
        details[0] = processingData.getResults().getValue();
        transactionFlow.proceed();
    }
}
