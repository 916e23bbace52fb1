package com.talrolio.mpos.sdk.transaction.outcome

/**
 * Why a TRY_AGAIN outcome asks for the card again: a plain retry, a retry after the cardholder
 * verified on the consumer device, or a retry that recovers a torn transaction.
 */
enum class TryAgainOutcomeType(private val start: OutcomeParameters.Start, private val message: UiRequest.MessageIdentifier) {
    REGULAR(OutcomeParameters.Start.B, UiRequest.MessageIdentifier.PRESENT_CARD),
    CD_CVM(OutcomeParameters.Start.B, UiRequest.MessageIdentifier.PRESENT_CARD),
    TEARING_RECOVERY(OutcomeParameters.Start.B, UiRequest.MessageIdentifier.PRESENT_CARD);

    /** The outcome parameters of this retry: restart at [start], asking for the card on restart. */
    fun outcomeParameters(): OutcomeParameters = OutcomeParameters(
        start = start,
        uiRequestOnRestart = UiRequest(message, UiRequest.Status.READY_TO_READ)
    )
}
