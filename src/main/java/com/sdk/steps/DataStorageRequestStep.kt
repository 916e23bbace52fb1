/*
 * Sends a data storage request to the external handler and waits up to 30 seconds for its answer.
 * Whichever of the timeout callback or the response callback first flips started to true wins. The
 * timeout reports a processing error, while the response stores valid data storage and moves the
 * flow on, and the loser does nothing.
 */
package com.sdk.steps

import android.os.SystemClock
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageRequest
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import com.sdk.datastorage.ReadDataStorageData
import com.sdk.flow.OutcomeReporter
import com.s.ed.Selector
import com.s.ed.TransactionFlow
import com.sdk.timeout.TimeoutHandle
import com.s.dt.HexCodec
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class DataStorageRequestStep:Step {
    /**
     * Unchecked cast: at runtime only the TransactionFlow type is checked, not its
     * ReadDataStorageData argument.
     */
    override fun execute(cf: com.sdk.engine.StepContext,tf:Any?){Step.Handler.dispatch(this,cf,tf as TransactionFlow<ReadDataStorageData>)}
    private var task: TimeoutHandle<Unit>? = null
    val started = AtomicBoolean(false)
    private val timeoutMillis = TimeUnit.SECONDS.toMillis(30)

    override fun process( f: TransactionFlow<ReadDataStorageData>) {
        // The handle is stored before the request goes out, so the response callback can cancel
        // it.
        task = f.scheduleTimeout(timeoutMillis) {
            // The flow must also be an OutcomeReporter, otherwise the cast fails when the timeout
            // fires.
            if (!started.getAndSet(true))
                (f as OutcomeReporter).reportOutcome(Selector.SECOND, UiRequest.MessageIdentifier.PROCESSING_ERROR)
        }

            val dataStorageRequest = DataStorageRequest(f.processingData())
            val processingData = f.processingData()

            arrayOf<Any?>(dataStorageRequest.pdol)
            arrayOf<Any?>(dataStorageRequest.pdolUpdate)
            arrayOf<Any?>(dataStorageRequest.resumeTransaction)
            arrayOf<Any?>(processingData.dataTlv())
            arrayOf<Any?>(dataStorageRequest.cardFeatureDescriptor)
            arrayOf<Any?>(dataStorageRequest.dataStorageDirectory)
            arrayOf<Any?>(dataStorageRequest.dataContainersRecords.map { container->
                HexCodec.encode(container.containerId) to
                HexCodec.encode(container.containerContent)

            })

        f.externalHandler().requestDataStorage(dataStorageRequest) { response ->
            task?.cancel()
            if (!started.getAndSet(true)) {
                    arrayOf<Any?>(response.dataStorageUpdatedTemplate)
                    arrayOf<Any?>(response.commitControlSettings)
                    arrayOf<Any?>(response.pdolUpdate)
                // An invalid response still proceeds; it only leaves the existing dataStorage
                // unassigned by this step.
                if (response.isValid()) {
                    f.processingData().dataStorage = response.toDataStorage()
                }
                f.proceed()
            }
        }
    }

    companion object {
        var uptimeCounter: Int = 0
        var uptimeValue:Int = 0

        /**
         * Same caching as the other counters: uptime is read on call 1 and then once every 8361454
         * calls.
         */
        fun nextUptimeValue():Int{
            var counter:Int = uptimeCounter
            counter= counter%8361454
            uptimeCounter= uptimeCounter+1
            if(counter!=0) {return uptimeValue}
            uptimeValue= SystemClock.uptimeMillis().toInt();
            return uptimeValue
        }
    }
}
