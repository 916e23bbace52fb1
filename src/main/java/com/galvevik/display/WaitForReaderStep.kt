/*
 * Races a reader event against a timeout read from the OutcomeUiData payload. Whichever comes
 * first decides whether the flow advances or the timeout is handled.
 */
package com.galvevik.display

import com.galvevik.flow.AccessoryControl
import com.galvevik.flow.FlowStep
import com.s.ed.Selector
import com.s.ed.TransactionFlow
import com.galvevik.listener.ReaderListener
import com.galvevik.outcome.OutcomeUiData
import com.galvevik.processing.ProcessCallback

/**
 * Waits for the reader event; when the timeout passes first, the accessory control handles it.
 */
class WaitForReaderStep : FlowStep {
    override fun process(callback: ProcessCallback, request: Any?) = FlowStep.Defaults.run(this, callback, request as TransactionFlow<*>)

    override fun execute(flow: TransactionFlow<*>) {
        val timeoutTask = flow.schedule((flow.payload() as OutcomeUiData).timeoutMillis) {
            // The flow is cast to AccessoryControl here, so this throws if the flow does not
            // implement it.
            AccessoryControl.Defaults.handleTimeout(flow as AccessoryControl, Selector.SECOND, null, false, 6)
        }
        flow.listeners().register(object : ReaderListener {
            override fun onEvent() {
                // The timeout task is cancelled first, so a pending timeout does not also fire
                // after the event has resumed and advanced the flow.
                timeoutTask.cancel()
                flow.resume()
                flow.next()
            }
        })
    }
}
