package com.galvevik.selection

import com.sdk.candidate.ReaderCandidate
import com.galvevik.processing.ProcessCallback
import com.galvevik.processing.Processor

/**
 * Processor that checks whether the application identifier from the card fits the stored one.
 */
class ApplicationSelectionProcessor : Processor, com.solravia.chain.Handler {
    override fun handle(chain: com.solravia.chain.Chain?, input: Any?) = process(chain as ProcessCallback, input)

    override fun handle(chain: com.s.chain.Chain<*>?, input: Any?) = process(chain as ProcessCallback, input)

    /**
     * Passes the candidate on when the card AID equals the stored AID, or starts with it
     * and the candidate allows that; skips the candidate otherwise.
     * @param callback called after processing.
     * @param request the reader candidate to check.
     */
    override fun process(callback: ProcessCallback, request: Any?) {
        // Any request other than a ReaderCandidate throws ClassCastException here.
        val candidate = request as ReaderCandidate
        val aidFromCard = candidate.cardAid()
        // Throws if the configuration has no application identifier.
        val aidStoredInSdk = candidate.configuration.applicationIdentifier!!
        val aidEqual = aidFromCard == aidStoredInSdk
        // Prefix match: stored "A1" against card "A1B2" passes only when partial selection is
        // allowed.
        val consistsSaved = aidFromCard.startsWith(aidStoredInSdk)
        if (aidEqual || (candidate.partialSelectionAllowed() && consistsSaved)) {
            callback.done(candidate)
        } else {
            callback.skip()
        }
    }
}
