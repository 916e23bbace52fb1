/*
 * Requests extended logging data when the processing data's development flag is set, and races the
 * reply against a 30-second timer. Whichever side first flips the shared completed flag wins: the
 * reply passes its TLV to processTlv, while the timer ends the flow with a processing error. When
 * the flag is not set, the stage continues with no TLV.
 */
package com.s.extendedlogging

import com.talrolio.mpos.sdk.core.emv.tlv.Build
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataRequest
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import com.s.commands.Command
import com.s.flow.OutcomeHandler
import com.s.flow.OutcomeStatus
import com.s.ed.TransactionFlow
import com.s.flowdata.FlowData
import com.s.tasks.Task
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Requests the extended logging data and continues with it, or ends with a
 * processing error once the timeout has passed.
 */
class ExtendedLoggingRequestStage(
    private val billingFlow: TransactionFlow<FlowData>
) : ExtendedLoggingStage(billingFlow) {

    var task: Task<Unit>? = null
    /**
     * Only the first getAndSet(true) sees false, so at most one of the reply and the timeout can
     * act.
     */
    val completed = AtomicBoolean(false)
    private val timeoutMillis = 30000L
    override fun execute() {
        if (billingFlow.processingData().development) {
            // The timer is assigned before the request is sent, so the reply callback can find it
            // and cancel it.
            task = billingFlow.schedule(timeoutMillis) {
                if (!completed.getAndSet(true))
                    (billingFlow as OutcomeHandler).finishWithError(
                        OutcomeStatus.ERROR,
                        UiRequest.MessageIdentifier.PROCESSING_ERROR
                    )
            }
            val request = ExtendedLoggingDataRequest(billingFlow.processingData())
            billingFlow.service().send(request) { response ->
                task?.cancel()
                // the timeout may already have ended this stage
                if (!completed.getAndSet(true)) {
                    processTlv(response.extendedLoggingData)
                }
            }
            return
        }
        ExtendedLoggingStage.processEmpty(this)
    }
    override fun code(): Int = 0
    /**
     * The command is the command-template TLV wrapping the flow's Billing() bytes, followed by the
     * processed TLV's bytes, or by nothing when there is no TLV.
     */
    override fun createResult(): Command = flow.commandFactory().create(
        Tlv(
            Build.COMMAND_TEMPLATE.Billing(),
            flowTlvBytes()
        ).toByteArray() + tlvBytesOrEmpty()
    )
}
