/*
 * Holds the settings for a single transaction, with every field except flag optional and toString
 * delegated to ObjectFormatter.
 */
package com.payment.config

import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.transaction.TransactionType
import com.payment.money.Amount
import com.payment.util.ObjectFormatter
import java.util.Currency

/**
 * Because this is a data class, equals and hashCode compare rawData by array identity, not by its
 * bytes.
 */
data class TransactionConfig(
    val qualifiers: TerminalTransactionQualifiers?,
    val primaryAmount: Amount?,
    val secondaryAmount: Amount?,
    val label: String?,
    val currency: Currency?,
    val reference: String?,
    val transactionType: TransactionType?,
    val rawData: ByteArray?,
    val flag: Boolean
) {
    override fun toString(): String = ObjectFormatter.format(this)
}
