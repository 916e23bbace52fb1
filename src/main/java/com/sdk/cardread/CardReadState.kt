package com.sdk.cardread

import com.talrolio.mpos.sdk.cardreader.entrypoint.model.Connect
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest

/**
 * The data of protocol activation (EMV Entry Point): whether the transaction is being restarted,
 * the UI request to show on that restart, and the candidate list a new transaction clears.
 */
class CardReadState(
    restart: Boolean,
    uiRequestOnOutcome: UiRequest?,
    uiRequestOnRestart: UiRequest?,
    candidates: Connect?,
    marker: Byte
) {
    @JvmField
    val restart: Boolean = restart

    /** The UI request on restart of the outcome the transaction restarts after. */
    @JvmField
    val uiRequest: UiRequest? = uiRequestOnRestart

    @JvmField
    val candidates: Connect? = candidates
}
