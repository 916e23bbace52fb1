/*
 * Carries the nullable entry-point flags and amount limits that CombinationConfiguration exposes
 * through its delegating getters; toString renders them as JSON through the shared toJson
 * extension.
 */
package com.talrolio.mpos.sdk.cardreader.config

import com.shared.data.Amount
import com.shared.util.toJson

data class EntryPointConfigurationData(
    val statusCheckSupported: Boolean?,
    val zeroAmountAllowed: Boolean?,
    val zeroAmountAllowedForOfflineAllowed: Boolean?,
    val readerContactlessTransactionLimit: Amount?,
    val readerContactlessFloorLimit: Amount?,
    val readerCvmRequiredLimit: Amount?,
    val terminalFloorLimit: Amount?,
    val terminalTransactionQualifiers: TerminalTransactionQualifiers?,
    val extendedSelectionSupportFlag: Boolean?
) {
    override fun toString(): String {
        return this.toJson()
    }
}
