/*
 * Writes bit SIXTH of the results' second byte from whether the card's effective date falls after
 * the transaction date. With no effective date the step is skipped. Otherwise the flow always
 * proceeds once the bit is written.
 */
package com.s.cr;

import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.s.model.ByteInfo;
import com.gardatia.dates.CardDate;
import com.gardatia.flow.Step;
import com.s.ed.TransactionFlow;
import com.gardatia.graph.Node;

import java.util.Date;

public final class EffectiveDateCheck implements Step {
    @Override
    public final void execute(Node node, Object obj) {
        Step.DefaultImpls.execute(this, node, (TransactionFlow) obj);
    }

    @Override
    public final void process(TransactionFlow transactionFlow) {
        ProcessingData processingData = transactionFlow.getProcessingData();
        CardDate effectiveDate = (CardDate) processingData.effectiveDateDelegate.getValue(processingData, ProcessingData.delegatedProperties[17]);
        if (effectiveDate == null) {
            transactionFlow.skip();
        } else {
            Date transactionDate = transactionFlow.getTransactionData().getTransactionDate();
            Object[] details = {transactionDate};
            Object[] dateDetails = {effectiveDate};
            // A CardDate whose inner date is null leaves the bit clear. A date equal to the
            // transaction date is not after it, so it also clears the bit, while one a day later
            // sets it.
            boolean notYetEffective = false;
            Date date = effectiveDate.getDate();
            if (date != null) {
                notYetEffective = date.after(transactionDate);
            }
            // The bit is written true or false each time, so any value set earlier in the flow is
            // replaced.
            transactionFlow.getProcessingData().getResults().secondByte.set(ByteInfo.Bit.SIXTH, notYetEffective);
            Object[] resultDetails = {Boolean.valueOf(notYetEffective)};
            transactionFlow.proceed();
        }
    }
}
