package com.talrolio.mpos.sdk.cardreader.entrypoint.model

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * A candidate application of the selection, under the name the selection steps and the outcome
 * use: the candidate itself with the accessors they call.
 */
class As(
    adfName: String,
    applicationIdentifier: String,
    kernelId: String,
    applicationPriorityIndicator: Tlv,
    extendedSelectionSupportFlag: Boolean?,
    extendedSelection: Tlv,
    deferredAuthorizationSupported: Boolean,
    dataStorageSupported: Boolean,
    extendedLoggingSupported: Boolean,
    tearingRecoverySupported: Boolean,
    dataContainerReadList: List<ByteArray>
) : Candidate(
    adfName, applicationIdentifier, kernelId, applicationPriorityIndicator, extendedSelectionSupportFlag,
    extendedSelection, deferredAuthorizationSupported, dataStorageSupported, extendedLoggingSupported,
    tearingRecoverySupported, dataContainerReadList
) {
    /** The application identifier, whose first five bytes are the RID. */
    fun Billing(): String = applicationIdentifier

    /**
     * Whether the application supports deferred authorisation: the reader may complete it
     * offline and have it authorised later, so the entry point treats it apart at the outcome.
     */
    fun Stripe(): Boolean = deferredAuthorizationSupported

    /** The name to SELECT the application by. */
    fun Build(): String = buildSelection()
}
