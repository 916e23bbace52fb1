package com.s.extended

import com.s.ed.TransactionFlow
import com.s.flow.Step
import com.solravia.candidates.CandidateListStep

/**
 * Combination selection (EMV Entry Point): SELECT of the PPSE, then the candidate list of the
 * directory entries that match an allowed combination, by priority.
 */
class ExtendedStep : Step {
    override fun execute(flow: TransactionFlow<*>) = CandidateListStep().execute(flow)
}
