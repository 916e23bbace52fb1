/*
 * Bridges transaction reports in both directions. CallbackKernelListener forwards each
 * KernelListener report to the merchant callbacks of its TransactionContext, passing that context
 * where the callback takes one. KernelOutcomeListener receives a flow's outcome, UI and CA key
 * reports and passes them to a KernelListener together with its session. Its session has to be
 * assigned before the first report arrives.
 */
package com.s.session

import com.engine.transaction.OutcomeListener
import com.engine.transaction.TransactionCallbacks
import com.engine.transaction.TransactionContext
import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataRequest
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataResponse
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageRequest
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageResponse
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest

/** Reports a session to the merchant's callbacks of the transaction context it runs in. */
class CallbackKernelListener(private val context: TransactionContext) : KernelListener {
    /**
     * A getter rather than a stored value, so each report uses whatever callbacks the context
     * holds at that moment.
     */
    private val callbacks: TransactionCallbacks get() = context.getCallbacks()

    override fun onUiRequest(session: TransactionSession, request: UiRequest) = callbacks.onUIRequest(context, request)

    override fun onOutcome(session: TransactionSession, outcome: TransactionOutcome) = callbacks.onComplete(context, outcome)

    override fun onExtendedLoggingData(request: ExtendedLoggingDataRequest, onResponse: (ExtendedLoggingDataResponse) -> Unit) =
        callbacks.onExtendedLoggingDataProcessingRequest(request, onResponse)

    override fun onDataStorage(request: DataStorageRequest, onResponse: (DataStorageResponse) -> Unit) =
        callbacks.onDataStorageProcessingRequest(request, onResponse)

    /**
     * The arguments swap order: the listener receives rid then index, while the callback takes
     * index then rid.
     */
    override fun getCaPublicKey(session: TransactionSession, rid: String, index: String): TerminalCAPublicKey? =
        callbacks.onCAPKeyRequest(context, index, rid)
}

/** Turns a flow's outcome reports into reports of its session to a kernel listener. */
class KernelOutcomeListener(private val listener: KernelListener) : OutcomeListener {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so every
     * report needs the session set first.
     */
    lateinit var session: TransactionSession

    override fun onComplete(outcome: TransactionOutcome) = listener.onOutcome(session, outcome)

    override fun onUIRequest(request: UiRequest) = listener.onUiRequest(session, request)

    /**
     * The index and rid are passed back in the listener's order, rid first.
     */
    override fun onCAPKeyRequest(terminalCAPublicKeyIndex: String, rid: String): TerminalCAPublicKey? =
        listener.getCaPublicKey(session, rid, terminalCAPublicKeyIndex)
}
