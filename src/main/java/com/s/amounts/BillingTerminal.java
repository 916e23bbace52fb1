package com.s.amounts;

import com.s.dates.DateFormatter;
import com.s.flow.ContextFactory;
import com.s.ed.TransactionFlow;
import com.s.money.Money;

/**
 * Builds TransactionAmounts from the base amount, the transaction data, the terminal country code
 * and the processing state.
 */
public final class BillingTerminal implements ContextFactory {
    @Override
    public final Object create(TransactionFlow transactionFlow) {
        Money cashbackAmount;
        // A missing cashback amount is treated as zero
        return new TransactionAmounts(transactionFlow.processingData().baseAmount(),
                transactionFlow.getTransactionData().getAmountAuthorized(),
                (cashbackAmount = transactionFlow.getTransactionData().getCashbackAmount()) == null
                        ? new Money(0.0d, null, 2, null) : cashbackAmount,
                transactionFlow.getConfig().getTerminalConfiguration().getCountryCode(),
                transactionFlow.getTransactionData().getCurrency(),
                DateFormatter.format(transactionFlow.getTransactionData().getTransactionDate()),
                transactionFlow.getTransactionData().getType(),
                transactionFlow.processingData().processingState(),
                transactionFlow.processingData().terminal().data());
    }
}
