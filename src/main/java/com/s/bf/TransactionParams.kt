/*
 * Bundles the qualifiers, transaction handler, AIDL session and analysis context passed to a
 * transaction, each of which may be null.
 */
package com.s.bf

import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.s.aidl.AidlSession
import com.s.flags.AnalysisContext
import com.s.util.JsonFormatter

/**
 * Represents the parameters handed to a transaction.
 */
data class TransactionParams(
        /**
         * Terminal Transaction Qualifiers, see [TerminalTransactionQualifiers].
         */
        val qualifiers: TerminalTransactionQualifiers?,

        val transactionHandler: TransactionHandler?,

        val aidlSession: AidlSession?,

        val secondConfig: AnalysisContext?
) {
    /**
     * Renders the whole object as JSON through JsonFormatter.
     */
    override fun toString(): String {
        return JsonFormatter.toJson2(this)
    }
}
