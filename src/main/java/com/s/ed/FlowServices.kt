package com.s.ed

import com.galvevik.listener.ReaderListener
import com.s.session.KernelListener
import com.sdk.ui.UiFlow
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataRequest
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataResponse
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageRequest
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageResponse
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData

/** Shows a UI request through the flow that asks for it. */
class UiHandler {
    fun send(flow: UiFlow, request: UiRequest) = flow.showUi(request)
}

/** Who is waiting for the reader's next event (the card coming back to the field). */
class ReaderListeners(private val data: ProcessingData) {
    fun register(listener: ReaderListener) {
        data.readerListeners += listener
    }
}

/** Asks the merchant's side for extended logging data. */
class ExtendedLoggingService(private val listener: KernelListener) {
    fun send(request: ExtendedLoggingDataRequest, onResponse: (ExtendedLoggingDataResponse) -> Unit) =
        listener.onExtendedLoggingData(request, onResponse)
}

/** Asks the merchant's data storage for the card's stored data. */
class DataStorageHandler(private val listener: KernelListener) {
    fun requestDataStorage(request: DataStorageRequest, onResponse: (DataStorageResponse) -> Unit) =
        listener.onDataStorage(request, onResponse)
}
