// Stand-in for the payment terminal SDK's Adapter (not in the tree, not served): the SDK's bridge to a
// connected reader, here a plain one. A reconnect brings the same reader back unless it was canceled;
// activation sends the request to the backend through the ApiClient; the reader keeps the session it was
// started with and the non-card payment it was asked to show.
package com.stripe.stripeterminal.internal.common

import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.api.ApiClient
import com.stripe.stripeterminal.internal.common.enum_.AdapterType
import com.stripe.terminal.api.ActivateReaderRequest
import com.stripe.terminal.api.ActivateReaderResponse
import com.stripe.transaction.NonCardPaymentMethodData

open class Adapter(private val apiClient: ApiClient, private val type: AdapterType) {
    @Volatile
    private var reconnectCanceled = false

    @Volatile
    var sessionReader: Reader? = null
        private set

    @Volatile
    var activatedReader: Reader? = null
        private set

    @Volatile
    var shownNonCardPayment: NonCardPaymentMethodData? = null
        private set

    @Volatile
    var collectCanceled = false
        private set

    fun adapterType(): AdapterType = type

    fun reconnectReader(reader: Reader): Reader {
        if (reconnectCanceled) {
            reconnectCanceled = false
            throw TerminalException(TerminalErrorCode.CANCELED, "Reconnecting ${reader.serialNumber} was canceled")
        }
        return Reader(reader.serialNumber, reader.deviceType, reader.isSimulated, reader.firmwareVersion)
    }

    fun cancelReconnectReader() {
        reconnectCanceled = true
    }

    fun startSession(reader: Reader) {
        sessionReader = reader
    }

    fun activateReader(request: ActivateReaderRequest): ActivateReaderResponse = apiClient.activateReader(request)

    fun onReaderActivated(reader: Reader, response: ActivateReaderResponse) {
        activatedReader = reader
    }

    fun cancelCollectPaymentMethod() {
        collectCanceled = true
    }

    fun handleNonCardPaymentMethodConfirmationResponse(data: NonCardPaymentMethodData) {
        shownNonCardPayment = data
    }
}
