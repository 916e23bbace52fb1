/*
 * Keeps candidates sorted by ascending priority in a mutable copy made at construction, together
 * with a cursor and a current selection that clear resets.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.model

internal class CandidateList(candidates: List<Candidate> = listOf()) {

    @JvmField
    var iterator: Iterator<Candidate>? = null
    @JvmField
    var selected: Candidate? = null

    @JvmField
    val candidates = candidates.sortedWith(CandidateComparator()).toMutableList()

    fun clear() {
        reset()
        candidates.clear()
    }

    private fun reset() {
        iterator = null
        selected = null
    }

    /**
     * Linear scan returning true on the first adfName that starts with prefix, and false for an
     * empty list.
     */
    fun hasAdfNamePrefix(prefix: String): Boolean {
        for (c in candidates)
            if (c.adfName.startsWith(prefix))
                return true
        return false
    }

    override fun toString(): String {
        return "CandidateList(candidates=$candidates)"
    }
}
