/*
 * Holds a transaction type with its list of combination configurations, either of which may be
 * null; toString delegates to toJson2.
 */
package com.talrolio.mpos.sdk.cardreader.config

import com.talrolio.mpos.sdk.transaction.TransactionType
import com.support.extensions.toJson2

data class TransactionTypeConfiguration(
        val transactionType: TransactionType?,
        val combinationConfigurations: List<CombinationConfiguration>?
) {
    override fun toString(): String {
        return this.toJson2()
    }
}
