/*
 * Bundles four values from the processing data, taken through the accessors a, Terminal, SDKs and
 * Stripe, into a TransactionParams object passed in that order.
 */
package com.payment.transactiondata;

import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.payment.flow.DataMapper;
import com.payment.flow.ProcessingContext;
import com.s.bf.TransactionParams;

public final class TransactionParamsMapper implements DataMapper {
  @Override
  public final Object map(ProcessingContext s) {
    ProcessingData data = s.processingData();

    return new TransactionParams(
        data.a(),
        data.Terminal(),
        data.SDKs(),
        data.Stripe()
    );
  }
}
