package com.s.params;

import com.s.bf.TransactionParams;
import com.s.ed.TransactionFlow;
import com.s.flow.InputMapper;

/** The CVM sub-flows' input: the transaction's qualifiers, CVM requirements, TSI and TVR. */
public final class TransactionParamsMapper implements InputMapper<TransactionParams> {
    @Override
    public TransactionParams map(TransactionFlow flow) {
        return (TransactionParams) new com.payment.transactiondata.TransactionParamsMapper().map(flow);
    }
}
