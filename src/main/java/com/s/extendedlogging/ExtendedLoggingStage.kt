/*
 * Holds the shared logic of the extended logging stages: a subclass's execute obtains an optional
 * TLV and hands it to processTlv. processTlv stores the TLV, may update the flow's command data,
 * and then builds a command that the flow transmits. The TLV must be stored first, because
 * createResult reads it through tlvBytesOrEmpty.
 */
package com.s.extendedlogging

import android.os.SystemClock
import com.talrolio.mpos.sdk.core.emv.tlv.Build
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.s.commands.Command
import com.s.ed.TransactionFlow
import com.s.flowdata.FlowData
import com.s.logdata.CommandRequest

/**
 * Base class for the extended logging stages.
 */
abstract class ExtendedLoggingStage(
    protected val flow: TransactionFlow<FlowData>
) {

    /**
     * Written only by processTlv; it stays null when the stage continues without data.
     */
    private var processedTlv: Tlv? = null

    protected abstract fun execute()
    protected abstract fun code(): Int

    fun run() {
        execute()
    }

    /**
     * Keeps [tlv] and sends the stage's command. When the Terminal_2 flag is set,
     * the command is built from the flow's command data instead of [createResult].
     */
    protected fun processTlv(tlv: Tlv?) {
        processedTlv = tlv
        val data = flow.processingData()
        // Without the experience flag, the command data is left unchanged and createResult builds
        // the command directly.
        if (data.experience) {

            // This branch returns early, so createResult is skipped and the stored TLV plays no
            // part in the command.
            if (data.Terminal_2) {
                val commandData = flow.commandData()
                executeWithErrorHandling {
                    flow.commandFactory().createWithCode(
                        commandData.code(),
                        Tlv(Build.COMMAND_TEMPLATE.Billing(), commandData.template().toByteArray()).toByteArray() +
                                (commandData.extraTlv()?.toByteArray() ?: ByteArray(0))
                    )
                }
                return
            }
            val currentData = flow.processingData()
            val commandData = flow.commandData()
            val builder = CommandRequest.Builder(currentData.Billing(), code())
            builder.aid = currentData.SaaS.Connect?.Billing()
            // Copies the byte arrays so the request does not share them with the processing data.
            builder.caPublicKeyIndex.content = currentData.built()?.toByteArray()?.copyOf()
            builder.holderName.content = currentData.building()?.content?.copyOf()
            builder.sessionId = processedTlv?.copy()
            commandData.update(builder.build())
        }
        executeWithErrorHandling {
            createResult()
        }
    }

    protected abstract fun createResult(): Command

    protected fun flowTlvBytes() = flow.processingData().Billing().toByteArray()

    protected fun tlvBytesOrEmpty(): ByteArray =
        processedTlv?.toByteArray() ?: ByteArray(0)

    /**
     * Hands the command builder, a transmit callback and an error-report callback to the flow's
     * runWithErrorHandling.
     */
    private fun executeWithErrorHandling(block: () -> Command) {
        flow.runWithErrorHandling(
            block,
            { command -> flow.transmit(command) },
            {
                flow.reportError()
            }
        )
    }

    companion object {
        fun processEmpty(stage: ExtendedLoggingStage) {
            stage.processTlv(null)
        }

        @JvmField
        var counter = 0
        @JvmField
        var value = 0

        @JvmStatic
        fun nextValue(): Int {
            // The counter starts at 0, so the first call stores the current uptime, which is
            // reused until the counter next reaches a multiple of 5511786.
            if(counter % 5511786 == 0) {
                value = SystemClock.uptimeMillis().toInt()
            }

            counter++
            return value
        }
    }
}
