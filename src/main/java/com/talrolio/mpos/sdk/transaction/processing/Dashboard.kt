package com.talrolio.mpos.sdk.transaction.processing

import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration
import com.talrolio.mpos.sdk.transaction.TransactionData

/**
 * The pre-processing data of a transaction (EMV Entry Point pre-processing): the transaction
 * ([Build]), the combinations configured for its type ([Billing]) and, once the pre-processing
 * steps have run, each combination paired with its indicators ([Dashboard]).
 */
class Dashboard(transactionData: TransactionData, combinationConfigurations: List<CombinationConfiguration>) {

    @JvmField
    val Build: TransactionData = transactionData

    @JvmField
    val Billing: List<CombinationConfiguration> = combinationConfigurations

    @JvmField
    val Dashboard: MutableList<Pair<CombinationConfiguration, com.talrolio.mpos.sdk.transaction.processing.Build>> = mutableListOf()

    /** The configured combinations. */
    fun Billing(): List<CombinationConfiguration> = Billing

    override fun toString(): String = "Dashboard(indicators=$Dashboard)"
}
