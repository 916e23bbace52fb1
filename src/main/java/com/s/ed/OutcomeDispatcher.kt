/*
 * Turns the transaction's end states into TransactionOutcome objects and hands each one to the
 * registered listener. Each outcome method reads the cryptogram records, the status byte and the
 * data storage updates from one OutcomeData built over the same transaction context, puts them
 * into OutcomeParameters, and sends the result through dispatch. dispatch drops the outcome if the
 * context has been cancelled. switchInterface and switchInterfaceOrDecline first check the
 * accessory configuration to see whether another card interface can be offered. finalizeOutcome
 * reads flags in the processing data to choose between switching interface, declining and going
 * online.
 */
package com.s.ed

import com.talrolio.mpos.sdk.transaction.outcome.AlternateInterface
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeType
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome
import com.talrolio.mpos.sdk.transaction.outcome.TryAgainOutcomeType
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import com.engine.transaction.OutcomeListener
import com.engine.transaction.TransactionContext
import com.s.tlv.TlvBuilder

/**
 * Builds transaction outcomes and dispatches them to the registered [OutcomeListener]
 *
 * @param flow transaction context
 * @param listener OutcomeListener
 * @param outcomeData source of the outcome data
 */
class OutcomeDispatcher private constructor(
    private val flow: TransactionContext,
    private val listener: OutcomeListener,
    private val outcomeData: OutcomeData
) : OutcomeHandler {
    /**
     * The public constructor builds OutcomeData over the same context that is passed as flow, so
     * every outcome reads its records from the transaction this dispatcher reports on.
     */
    constructor(
        flow: TransactionContext,
        listener: OutcomeListener
    ) : this(
        flow = flow,
        listener = listener,
        outcomeData = OutcomeData(flow)
    )

    /**
     * A decline carries no cardholder verification method. Its cryptogram is dataRecord with
     * entry() appended, followed by the terminal record. It has no status byte and no additional
     * record, unlike approve and requestOnline.
     */
    override fun decline() {
        dispatch(
            with(outcomeData) {
                TransactionOutcome(
                    OutcomeType.DECLINED,
                    OutcomeParameters(
                        uiRequest = uiRequest(UiRequest.MessageIdentifier.NOT_AUTHORISED),
                        applicationCryptogram = dataRecord()
                            .appendEntry(entry())
                            .appendRecord(terminalRecord())
                            .build(),
                        writeDataStorageUpdateOutcome = writeDataStorageUpdateOutcome(),
                        readDataStorageUpdateOutcome = session.encodedRecords()
                    )
                )
            }
        )
    }

    /**
     * The cryptogram concatenates dataRecord, the status byte, additionalRecord and terminalRecord
     * in that order. The CVM is null when the session has no outcome parameters yet.
     */
    override fun approve() {
        dispatch(
            with(outcomeData) {
                TransactionOutcome(
                    OutcomeType.APPROVED,
                    OutcomeParameters(
                        cardholderVerificationMethod = session.outcomeParameters
                            ?.cardholderVerificationMethod,
                        uiRequest = uiRequest(UiRequest.MessageIdentifier.APPROVED),
                        applicationCryptogram = TlvBuilder()
                            .appendBuilder(dataRecord())
                            .appendByte(statusByte())
                            .appendBuilder(additionalRecord())
                            .appendRecord(terminalRecord())
                            .build(),
                        writeDataStorageUpdateOutcome = writeDataStorageUpdateOutcome(),
                        readDataStorageUpdateOutcome = session.encodedRecords()
                    )
                )
            }
        )
    }

    /**
     * Builds the same parameters and record layout as approve. Only the outcome type and the UI
     * message differ.
     */
    override fun requestOnline() {
        dispatch(
            with(outcomeData) {
                TransactionOutcome(
                    OutcomeType.ONLINE_REQUEST,
                    OutcomeParameters(
                        cardholderVerificationMethod = session.outcomeParameters
                            ?.cardholderVerificationMethod,
                        uiRequest = uiRequest(UiRequest.MessageIdentifier.AUTHORISING_PLEASE_WAIT),
                        applicationCryptogram = TlvBuilder()
                            .appendBuilder(dataRecord())
                            .appendByte(statusByte())
                            .appendBuilder(additionalRecord())
                            .appendRecord(terminalRecord())
                            .build(),
                        writeDataStorageUpdateOutcome = writeDataStorageUpdateOutcome(),
                        readDataStorageUpdateOutcome = session.encodedRecords()
                    )
                )
            }
        )
    }

    /**
     * Returns true when the accessory configuration is absent or either flag is set. It returns
     * false only when a configuration exists and both flags are false. For example,
     * isEmvCcSupported=false and isMsModeSupported=true gives true.
     */
    private fun isCardReaderSupported(): Boolean {
        val configuration = flow.processingData().accessories().Connect()
        configuration?.also {
            arrayOf<Any>(it.isEmvCcSupported)
            arrayOf<Any>(it.isMsModeSupported)
        }
        return configuration?.let {
            it.isEmvCcSupported || it.isMsModeSupported
        } ?: true
    }

    /**
     * With no other interface to offer, the transaction ends with ABORT through the endApplication
     * overload that takes only a state, so the identifier and clear flag are left to that
     * overload.
     */
    override fun switchInterface() {
        if (isCardReaderSupported()) {
            sendTryAnotherInterface()
        } else {
            endApplication(UiStatusCode.ABORT)
        }
    }

    /**
     * Same check as switchInterface, but when no other interface is available the transaction is
     * declined instead of aborted.
     */
    override fun switchInterfaceOrDecline() {
        if (isCardReaderSupported()) {
            sendTryAnotherInterface()
        } else {
            decline()
        }
    }

    /**
     * The cryptogram holds only the terminal record. The UI shows the reader ready, asks for
     * insert or swipe, and names contact chip or magnetic stripe as the alternate interface.
     */
    private fun sendTryAnotherInterface() {
        dispatch(
            with(outcomeData) {
                TransactionOutcome(
                    OutcomeType.TRY_ANOTHER_INTERFACE,
                    OutcomeParameters(
                        uiRequest = UiRequest(
                            messageIdentifier = UiRequest.MessageIdentifier.PLEASE_INSERT_OR_SWIPE_CARD,
                            status = UiRequest.Status.READY_TO_READ
                        ),
                        applicationCryptogram = TlvBuilder()
                            .appendRecord(terminalRecord())
                            .build(),
                        alternateInterface = AlternateInterface.CONTACT_CHIP_OR_MAG_STRIPE,
                        writeDataStorageUpdateOutcome = writeDataStorageUpdateOutcome(),
                        readDataStorageUpdateOutcome = session.encodedRecords()
                    )
                )
            }
        )
    }

    /**
     * The parameters come entirely from the try-again type. Nothing is read from outcomeData, so
     * no cryptogram or data storage update is attached.
     */
    override fun tryAgain(type: TryAgainOutcomeType) {
        dispatch(
            TransactionOutcome(
                OutcomeType.TRY_AGAIN,
                type.outcomeParameters()
            )
        )
    }

    /**
     * A state of 0 gives a null UI status. Any other state reads the status table at state-1, so
     * state must lie between 1 and the table size. For example, state 2 reads entry 1, and if that
     * entry is 3 the UI status becomes PROCESSING_ERROR. Table values other than 1, 2 and 3 also
     * give null.
     */
    override fun endApplication(
        state: Int,
        identifier: UiRequest.MessageIdentifier,
        clearTransactionData: Boolean
    ) {
        dispatch(
            with(outcomeData) {
                TransactionOutcome(
                    OutcomeType.END_APPLICATION,
                    OutcomeParameters(
                        uiRequest = UiRequest(
                            messageIdentifier = identifier,
                            status = if (state != 0) {
                                // the status code indexes the generated status table
                                when (UiStatusCodeMapping.statuses[state - 1]) {
                                    1 -> UiRequest.Status.NOT_READY
                                    2 -> UiRequest.Status.READY_TO_READ
                                    3 -> UiRequest.Status.PROCESSING_ERROR
                                    else -> null
                                }
                            } else {
                                null
                            }
                        ),
                        applicationCryptogram = if (clearTransactionData) {
                            dataRecord().appendRecord(terminalRecord())
                        } else {
                            TlvBuilder()
                                .appendRecord(terminalRecord())
                        }.build(),
                        readDataStorageUpdateOutcome = if (state == UiStatusCode.ABORT) {
                            null
                        } else {
                            session.encodedRecords()
                        },
                        writeDataStorageUpdateOutcome = writeDataStorageUpdateOutcome()
                    )
                )
            }
        )
    }

    /**
     * If a torn card transaction must be recovered, a TRY_AGAIN with tearing recovery parameters
     * is sent. Otherwise the application ends with ABORT and asks for another card or interface.
     */
    override fun retryOrEnd() {
        if (flow.isTearingRecoveryRequired()) {
            dispatch(
                TransactionOutcome(
                    OutcomeType.TRY_AGAIN,
                    TryAgainOutcomeType.TEARING_RECOVERY.outcomeParameters()
                )
            )
        } else {
            endApplication(UiStatusCode.ABORT, UiRequest.MessageIdentifier.INSERT_SWIPE_OR_TRY_ANOTHER_CARD)
        }
    }

    /**
     * Decision order: Stripe() returning true leads to switchInterfaceOrDecline, and null or false
     * falls through. An offline-only reader then switches or declines depending on Billing(). Any
     * other reader goes online. For example, result=null with isReaderOfflineOnly=false leads to
     * requestOnline.
     */
    override fun finalizeOutcome() {
        val result: Boolean? = flow.processingData().SaaS.Connect?.Stripe()
        arrayOf<Any?>(result)
        if (result == true) {
            switchInterfaceOrDecline()
        } else {
            flow.processingData().let { processingData ->
                arrayOf<Any>(processingData.a().isReaderOfflineOnly)
                if (processingData.a().isReaderOfflineOnly) {
                    arrayOf<Any>(processingData.Terminal().Billing())
                    if (processingData.Terminal().Billing()) {
                        switchInterfaceOrDecline()
                    } else {
                        decline()
                    }
                } else {
                    requestOnline()
                }
            }
        }
    }

    /**
     * Dispatch transaction outcome into registered OutcomeListener
     * @param outcome transaction outcome
     */
    private fun dispatch(outcome: TransactionOutcome) {
        // Every outcome passes through here. Once the transaction is cancelled, outcomes are
        // dropped silently and onComplete is never called.
        if (flow.isCancelled()) {
            return
        }
        listener.onComplete(outcome)
    }

    /**
     * sampleFreeMemory reads the runtime's free memory, truncated to Int, only when counter modulo
     * 5917028 is 0. That happens on the first call (counter 0) and then every 5917028 calls. Every
     * other call returns the cached value. The counter grows by one on every call.
     */
    companion object {
        @JvmField
        var counter = 0

        @JvmField
        var memoryCache = 0

        @JvmStatic
        fun sampleFreeMemory(): Int {
            when (counter % 5917028) {
                0 -> memoryCache = Runtime.getRuntime().freeMemory().toInt()
            }
            counter++
            return memoryCache
        }
    }

}
