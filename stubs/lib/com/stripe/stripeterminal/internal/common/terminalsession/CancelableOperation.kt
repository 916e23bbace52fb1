// Stand-in for the payment terminal SDK's CancelableOperation (not in the tree, not served): runs an operation
// unless it was canceled first, routes what it throws to onFailure, logs its request and response, and
// answers a cancel request through the callback given with it.
package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.ErrorCallback
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.enum_.AdapterType
import com.stripe.stripeterminal.internal.common.log.SdkRequest
import com.stripe.stripeterminal.internal.common.log.SdkResponse
import com.stripe.transaction.CancelableOperationContext

abstract class CancelableOperation<C : ErrorCallback>(protected val callback: C) {
    abstract val exceptionHandler: TerminalOperationExceptionHandler
    abstract val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>
    abstract val repository: TerminalSessionRepository
    abstract val adapterType: AdapterType
    abstract val cancelableOperationContext: CancelableOperationContext

    @Volatile
    var isCanceled = false
        private set

    @Volatile
    private var cancelCallback: Callback? = null

    abstract fun sdkRequest(): SdkRequest

    protected abstract fun executeIfNotCanceled()

    fun execute() {
        logger.i("request", "request" to sdkRequest(), "adapter" to adapterType)
        repository.currentOperation = this
        if (isCanceled) {
            onFailure(TerminalException(TerminalErrorCode.CANCELED, "${sdkRequest().name} was canceled"))
            return
        }
        try {
            executeIfNotCanceled()
        } catch (e: Exception) {
            onFailure(exceptionHandler.handle(e))
        }
    }

    open fun startCancel(callback: Callback) {
        isCanceled = true
        cancelCallback = callback
    }

    protected fun onCancelSuccess() {
        cancelCallback?.onSuccess()
    }

    protected fun onCancelFailure(e: TerminalException) {
        cancelCallback?.onFailure(e)
    }

    open fun onFailure(e: TerminalException) {
        logger.w("response", "error_code" to e.errorCode, "error_message" to e.errorMessage)
        repository.currentOperation = null
        callback.onFailure(e)
    }

    open fun onSuccess(response: SdkResponse) {
        logger.i("response", "result" to response.result)
        repository.currentOperation = null
    }
}
