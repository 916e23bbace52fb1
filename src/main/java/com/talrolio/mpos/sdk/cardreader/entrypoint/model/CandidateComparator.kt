/*
 * Orders candidates by ascending priority value, so lower numbers sort first.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.model

internal class CandidateComparator : Comparator<Candidate> {

    override fun compare(first: Candidate, second: Candidate) = compareValues(first.priority, second.priority)
}
