package com.talrolio.mpos.sdk.cardreader.entrypoint.model

/**
 * The candidate list of the selection (EMV Entry Point combination selection): the candidates by
 * priority ([Dashboard]), the iterator the final selection walks them with ([Billing]) and the
 * candidate it picked ([Connect], and [candidate] as the kernel's steps read it).
 */
class Connect(candidates: List<As> = emptyList()) {

    @JvmField
    val Dashboard: MutableList<As> = candidates.sortedWith(compareBy { it.priority }).toMutableList()

    @JvmField
    var Billing: MutableListIterator<As>? = null

    @JvmField
    var Connect: As? = null

    /** The picked candidate as the kernel's steps read it; the final selection sets it with [Connect]. */
    @JvmField
    var candidate: Candidate? = null

    /** Empties the list and forgets the walk and the pick. */
    fun As() {
        Billing = null
        Connect = null
        candidate = null
        Dashboard.clear()
    }

    /** Takes over [other]'s candidates, walk and pick, so holders of this list see the new one. */
    fun replaceWith(other: Connect) {
        if (other === this) return
        val candidates = other.Dashboard.toList()
        Dashboard.clear()
        Dashboard.addAll(candidates)
        Billing = null
        Connect = other.Connect
        candidate = other.candidate
    }

    /** Whether some candidate's ADF name starts with [prefix]; an empty prefix matches any candidate. */
    fun Dashboard(prefix: String): Boolean = Dashboard.any { it.adfName.startsWith(prefix) }

    override fun toString(): String = "Connect(candidates=$Dashboard, selected=$Connect)"
}
