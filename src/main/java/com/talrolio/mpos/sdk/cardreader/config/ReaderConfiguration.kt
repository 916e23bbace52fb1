package com.talrolio.mpos.sdk.cardreader.config

import com.shared.util.toJson2

/**
 * How the reader is set up: the terminal's own data and, per transaction type, the combinations
 * of application and kernel it accepts with their limits and features.
 */
data class ReaderConfiguration(
    val terminalConfiguration: TerminalConfiguration,
    val transactionTypeConfigurations: List<TransactionTypeConfiguration>
) {
    override fun toString(): String = toJson2()
}
