/*
 * Holds one transaction's amounts and terminal data as public final fields, set once in the
 * constructor. The constructor also wraps the raw terminal transaction qualifier bytes in a
 * TerminalTransactionQualifiers and works out once whether the authorised amount is above the
 * floor limit.
 */
package com.s.amounts;

import com.s.dy.ProcessingState;
import com.s.money.Money;
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers;
import com.talrolio.mpos.sdk.transaction.TransactionType;

import java.util.Currency;

/**
 * The amounts of a transaction as the authorisation reads them, with the terminal's data: the
 * authorised amount exceeds the floor limit (the base amount) when it is larger.
 */
public final class TransactionAmounts {
    public final Money floorLimit;
    public final Money amountAuthorized;
    public final Money cashbackAmount;
    public final String countryCode;
    public final Currency currency;
    public final String transactionDate;
    public final TransactionType type;
    public final ProcessingState processingState;
    public final TerminalTransactionQualifiers configuration;
    public final boolean floorLimitExceeded;

    public TransactionAmounts(Money floorLimit, Money amountAuthorized, Money cashbackAmount, String countryCode,
                              Currency currency, String transactionDate, TransactionType type,
                              ProcessingState processingState, byte[] qualifiers) {
        this.floorLimit = floorLimit;
        this.amountAuthorized = amountAuthorized;
        this.cashbackAmount = cashbackAmount;
        this.countryCode = countryCode;
        this.currency = currency;
        this.transactionDate = transactionDate;
        this.type = type;
        this.processingState = processingState;
        this.configuration = new TerminalTransactionQualifiers(qualifiers);
        // Strictly greater only: an authorised amount of 50.00 against a floor limit of 50.00
        // gives false, while 50.01 gives true. A null floor limit, floor limit amount or
        // authorised amount also gives false.
        this.floorLimitExceeded = floorLimit != null && floorLimit.getAmount() != null && amountAuthorized.getAmount() != null
                && amountAuthorized.getAmount().compareTo(floorLimit.getAmount()) > 0;
    }
}
