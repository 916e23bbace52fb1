/*
 * Writes bit SEVENTH of the results' second byte from whether the card has expired as of the
 * transaction date, then always proceeds.
 */
package com.s.cr;

import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.s.model.ByteInfo;
import com.gardatia.dates.CardDate;
import com.gardatia.flow.Step;
import com.s.ed.TransactionFlow;
import com.gardatia.graph.Node;

import java.util.Date;

public final class ExpiredCheck implements Step {
    @Override
    public final void execute(Node node, Object obj) {
        Step.DefaultImpls.execute(this, node, (TransactionFlow) obj);
    }

    @Override
    public final void process(TransactionFlow transactionFlow) {
        ProcessingData processingData = transactionFlow.getProcessingData();
        CardDate expirationDate = (CardDate) processingData.expirationDateDelegate.getValue(processingData, ProcessingData.delegatedProperties[18]);
        // A missing expiration date counts as expired
        boolean expired = true;
        if (expirationDate != null) {
            Date transactionDate = transactionFlow.getTransactionData().getTransactionDate();
            Date date = expirationDate.getDate();
            // A CardDate with a null inner date ends up not expired, unlike a missing CardDate. An
            // expiry equal to the transaction date is not before it, so the card still counts as
            // valid at that moment.
            expired = date != null && date.before(transactionDate);
        }
        // The bit is written true or false each time, replacing any earlier value.
        transactionFlow.getProcessingData().getResults().secondByte.set(ByteInfo.Bit.SEVENTH, expired);
        Object[] details = {Boolean.valueOf(expired)};
        transactionFlow.proceed();
    }
}
