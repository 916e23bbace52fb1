package com.talrolio.mpos.sdk.transaction

/** The kind of transaction, with its EMV transaction type (tag 9C) as two BCD digits. */
enum class TransactionType(val emvValue: String) {
    PURCHASE("00"),
    CASH("01"),
    PURCHASE_WITH_CASHBACK("09"),
    REFUND("20")
}
