/*
 * Last handler in the candidate chain: it turns the current ReaderCandidate into an As entry,
 * appends it to the candidate's candidates list, and ends the chain rather than passing the
 * candidate on.
 */
package com.sdk.candidate2;

import com.talrolio.mpos.sdk.cardreader.entrypoint.model.As;

import kotlin.collections.CollectionsKt;

public final class AddCandidateStep
        implements com.sdk.chain.Handler {
    @Override
    public final void handle(com.sdk.chain.Chain next, Object o) {
        com.sdk.candidate.ReaderCandidate candidate = (com.sdk.candidate.ReaderCandidate) o;
        // Extended selection is marked only when the directory entry's extended-selection content
        // is non-null and non-empty and the candidate reports support for it. A null
        // data-container read list is stored as an empty list.
        candidate.candidates.add(new As(candidate.adfName(), candidate.combination.getApplicationIdentifier(), candidate.kernelId, candidate.directoryEntry.cardApplication.getApplicationPriority(), (candidate.directoryEntry.extendedSelection.getContent() != null && candidate.directoryEntry.extendedSelection.getContent().length != 0) && candidate.getExtendedSelectionSupported(), candidate.directoryEntry.extendedSelection, candidate.combination.getDeferredAuthorizationSupported(), candidate.combination.getDataStorageSupported(), candidate.combination.getExtendedLoggingSupported(), candidate.combination.getTearingRecoverySupported(), candidate.combination.getDataContainerReadList() != null ? candidate.combination.getDataContainerReadList() : CollectionsKt.emptyList()));
        next.finish();
    }
}
