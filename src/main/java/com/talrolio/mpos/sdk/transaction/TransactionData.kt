package com.talrolio.mpos.sdk.transaction

import com.s.money.Money
import java.util.Currency
import java.util.Date

/**
 * What the merchant asks the kernel for: the kind of transaction, the authorised amount, an
 * optional cashback amount, the currency and the date. The EMV forms are the amounts as n12 BCD
 * (six bytes, in minor units of the currency).
 */
data class TransactionData @JvmOverloads constructor(
    val type: TransactionType,
    val amountAuthorized: Money,
    val currency: Currency,
    val cashbackAmount: Money? = null,
    val transactionDate: Date = Date()
) {
    val emvAmountAuthorized: ByteArray get() = amountAuthorized.encode(currency)

    val emvCashbackAuthorized: ByteArray get() = (cashbackAmount ?: Money(0.0, currency)).encode(currency)
}
