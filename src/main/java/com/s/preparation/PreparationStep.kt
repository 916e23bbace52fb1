package com.s.preparation

import com.s.ed.TransactionFlow
import com.s.flow.Step
import com.sdk.cardread.CardReadPipeline

/**
 * Protocol activation (EMV Entry Point): a new transaction clears the candidate list, the
 * cardholder is asked to present the card (or shown the restart's UI request) and the reader
 * waits for it.
 */
class PreparationStep : Step {
    override fun execute(flow: TransactionFlow<*>) = CardReadPipeline().execute(flow)
}
