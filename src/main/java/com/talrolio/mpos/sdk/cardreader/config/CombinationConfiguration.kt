/*
 * Holds the per-kernel settings for one application identifier, plus an optional entry-point block
 * whose values it republishes as flat read-only properties. Callers read limits and flags from
 * this object directly rather than from the nested data.
 */
package com.talrolio.mpos.sdk.cardreader.config

import com.shared.data.Amount
import com.shared.util.toJson

/**
 * Wraps Combination configuration.
 */
data class CombinationConfiguration(
    val applicationIdentifier: String?,
    var kernelId: String?,
    val entryPointConfigurationData: EntryPointConfigurationData?,
    val deferredAuthorizationSupported: Boolean,
    val dataStorageSupported: Boolean,
    val extendedLoggingSupported: Boolean,
    val tearingRecoverySupported: Boolean,
    val dataContainerReadList: List<ByteArray>?
) {
    /**
     * Each of these getters reads through entryPointConfigurationData on every access, so all of
     * them return null when that block is null, the same as when the block exists but the field
     * itself is null.
     */
    val statusCheckSupported: Boolean? get() = entryPointConfigurationData?.statusCheckSupported
    val zeroAmountAllowed: Boolean? get() = entryPointConfigurationData?.zeroAmountAllowed
    val zeroAmountAllowedForOfflineAllowed: Boolean? get() = entryPointConfigurationData?.zeroAmountAllowedForOfflineAllowed
    val readerContactlessTransactionLimit: Amount? get() = entryPointConfigurationData?.readerContactlessTransactionLimit
    val readerContactlessFloorLimit: Amount? get() = entryPointConfigurationData?.readerContactlessFloorLimit
    val readerCvmRequiredLimit: Amount? get() = entryPointConfigurationData?.readerCvmRequiredLimit
    val terminalFloorLimit: Amount? get() = entryPointConfigurationData?.terminalFloorLimit
    val terminalTransactionQualifiers: TerminalTransactionQualifiers? get() = entryPointConfigurationData?.terminalTransactionQualifiers
    val extendedSelectionSupportFlag: Boolean? get() = entryPointConfigurationData?.extendedSelectionSupportFlag

    override fun toString(): String {
        return this.toJson()
    }
}
