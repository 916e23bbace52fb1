package com.gardatia.usagecontrol

import com.talrolio.mpos.sdk.transaction.TransactionType

/**
 * What the usage control checks run on: the card's Application Usage Control and issuer country
 * code, the terminal's country code, the transaction type, and the card's and the terminal's
 * application version numbers (hex).
 */
class UsageControlState(
    @JvmField val usageControl: UsageControl,
    @JvmField val issuerCountryCode: ByteArray?,
    @JvmField val terminalCountryCode: String?,
    @JvmField val transactionType: TransactionType?,
    @JvmField val cardVersion: String,
    @JvmField val terminalVersion: String?
)
