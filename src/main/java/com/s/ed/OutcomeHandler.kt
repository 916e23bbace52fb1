package com.s.ed

import com.talrolio.mpos.sdk.transaction.outcome.TryAgainOutcomeType
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest

/** The outcomes a transaction flow ends with (EMV Entry Point outcomes), as the outcome dispatcher builds them. */
interface OutcomeHandler {
    fun approve()

    fun decline()

    fun requestOnline()

    /** Asks for another interface, or ends the application when the terminal has none. */
    fun switchInterface()

    /** Asks for another interface, or declines when the terminal has none. */
    fun switchInterfaceOrDecline()

    fun tryAgain(type: TryAgainOutcomeType)

    /** Asks for the card again when a torn transaction is to be recovered, otherwise ends the application. */
    fun retryOrEnd()

    /** Ends with the outcome the card's cryptogram and the qualifiers call for. */
    fun finalizeOutcome()

    /** Ends the application with the UI status [state] (see [Selector]) and message [identifier]. */
    fun endApplication(
        state: Int,
        identifier: UiRequest.MessageIdentifier = UiRequest.MessageIdentifier.PROCESSING_ERROR,
        clearTransactionData: Boolean = false
    )
}
