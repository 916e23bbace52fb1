package com.galvevik.combination

import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration
import com.talrolio.mpos.sdk.transaction.processing.Build
import com.s.q.DirectoryEntry
import com.galvevik.json.Json
import com.galvevik.result.SelectionResult

/**
 * Holds the combination configurations paired with their builders.
 *
 * @param combinations list of combination configurations with their builders.
 */
class CandidateCombinations(val combinations: List<Pair<CombinationConfiguration, Build>>) {
    var selectionResult: SelectionResult? = null

    // never assigned, but still part of equals and hashCode
    private val entries: List<DirectoryEntry>? = null

    override fun toString(): String {
        return Json.toJson2(this)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CandidateCombinations) return false
        // selectionResult is left out, so two instances that differ only in their selection result
        // compare equal.
        return combinations == other.combinations && entries == other.entries
    }

    override fun hashCode(): Int {
        // Matches equals: a null entries list adds 0 to the hash.
        return combinations.hashCode() * 31 + (entries?.hashCode() ?: 0)
    }
}
