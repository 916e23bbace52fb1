package com.s.context

import com.s.feature.FeatureRecord
import com.talrolio.mpos.sdk.cardreader.entrypoint.model.Connect
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters
import com.talrolio.mpos.sdk.transaction.processing.Dashboard
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData

/**
 * The state of one transaction that its flows share: the pre-processing result, the candidate
 * list and the selected application, the outcome parameters to restart with, and the results of
 * the optional checks. The candidate list is the processing data's.
 */
class ContextState(private val processingData: ProcessingData) {

    /** The pre-processing data with each combination's indicators. */
    @JvmField
    var preProcessingResult: Dashboard? = null

    var purchaseData: Dashboard?
        get() = preProcessingResult
        set(value) {
            preProcessingResult = value
        }

    /** The candidate list the selection builds, walks and picks from. */
    var candidateList: Connect
        get() = processingData.SaaS
        set(value) {
            processingData.SaaS.replaceWith(value)
        }

    @JvmField
    var selectedName: Any? = null

    /** The transaction is being restarted (EMV start B or C). */
    @JvmField
    var restart: Boolean = false

    /** The outcome parameters of the outcome the transaction restarts after. */
    @JvmField
    var outcomeParameters: OutcomeParameters? = null

    /** Whether the reader is ready for the card to come back (the UI waits for it). */
    @JvmField
    var navigator: Boolean = false

    @JvmField
    var availabilityEnabled: Boolean = false

    @JvmField
    var firstCheckPassed: Boolean = false

    @JvmField
    var secondCheckPassed: Boolean = false

    @JvmField
    var thirdCheckPassed: Boolean = false

    /** The card's feature record the optional checks read, once the card has sent one. */
    @JvmField
    var featureRecord: FeatureRecord? = null

    /** The same candidate list, under the names the selection steps read it by. */
    @JvmField
    val candidates: Connect = processingData.SaaS

    @JvmField
    val selection: Connect = processingData.SaaS

    fun checkResult(): FeatureRecord? = featureRecord
}
