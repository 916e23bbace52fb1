/*
 * Bundles transaction data with its candidate combination configurations and gathers pairs of
 * configuration and indicator in a mutable list. Equality and hash cover all three properties, so
 * adding or clearing indicators changes both.
 */
package com.talrolio.mpos.sdk.transaction.processing

import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration
import com.talrolio.mpos.sdk.transaction.TransactionData

import kotlin.Pair

class PreProcessingData(val transactionData: TransactionData, val combinationConfigurations: List<CombinationConfiguration>) {
    /**
     * Starts empty. Nothing here checks for duplicates, so a configuration can be paired more than
     * once.
     */
    val preProcessingIndicators: MutableList<Pair<CombinationConfiguration, PreProcessingIndicator>> = mutableListOf()

    fun clearPreProcessingIndicators() {
        preProcessingIndicators.clear()
    }

    override fun toString(): String {
        // super.toString() gives Any's class name and hash, so only the indicator list is printed
        // in readable form.
        return "${super.toString()}\npreProcessingIndicators=${preProcessingIndicators.toString()}"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PreProcessingData

        if (transactionData != other.transactionData) return false
        if (combinationConfigurations != other.combinationConfigurations) return false
        if (preProcessingIndicators != other.preProcessingIndicators) return false

        return true
    }

    /**
     * The hash follows the mutable indicator list, so a value stored as a map key or set element
     * must not have its list changed.
     */
    override fun hashCode(): Int {
        var result = transactionData.hashCode()
        result = 31 * result + combinationConfigurations.hashCode()
        result = 31 * result + preProcessingIndicators.hashCode()
        return result
    }
}
