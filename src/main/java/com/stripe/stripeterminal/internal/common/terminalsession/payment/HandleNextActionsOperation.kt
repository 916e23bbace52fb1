/*
 * Shows the QR code for a PaymentIntent's non-card next action, then polls until the PaymentIntent
 * is no longer waiting on that action, and reports the result to the caller. executeIfNotCanceled
 * picks one of two paths from the active reader's device type. On an MPOS device the QR data goes
 * to the proxy reader listener, and polling starts only once its display callback reports success.
 * On other devices the image is downloaded and handed to the adapter, and polling is launched
 * alongside. All background work runs through runSuspendingApiRequest, which sends failures to
 * onFailure, and pollingStopped and deferredCompletedPi, guarded by pollingLock, let a failure
 * cancel a poll that is pending or that begins later.
 */
package com.stripe.stripeterminal.internal.common.terminalsession.payment

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.loggingmodels.ComponentHealthLogger
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.componenthealth.ComponentHealthResultCodes
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.componenthealth.Qr
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.ErrorCallback
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.callable.QrCodeDisplayCallback
import com.stripe.stripeterminal.external.models.NextAction
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentMethodType
import com.stripe.stripeterminal.external.models.QrCodeDisplayData
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.Adapter
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.api.ApiClient
import com.stripe.stripeterminal.internal.common.enum_.AdapterType
import com.stripe.stripeterminal.internal.common.extensions.DeviceTypeExtensions.isMposDevice
import com.stripe.stripeterminal.internal.common.log.SdkRequest
import com.stripe.stripeterminal.internal.common.log.SdkResponse
import com.stripe.stripeterminal.internal.common.resourcerepository.ProxyResourceRepository
import com.stripe.stripeterminal.internal.common.terminalsession.CancelableOperation
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalOperationExceptionHandler
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalSessionRepository
import com.stripe.stripeterminal.internal.common.terminalsession.lpmuiplatform.NextActionsImageProvider
import com.stripe.terminal.tokenrepositories.SessionTokenRepository
import com.stripe.transaction.CancelableOperationContext
import com.stripe.transaction.NonCardPaymentMethodData
import com.stripe.transaction.SettingsRepository
import com.stripe.transaction.TransactionRepository

import java.util.concurrent.CancellationException

import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch

/**
 * The constructor's paymentIntent must already carry a next action, and the transaction repository
 * must hold a non-card payment method type, or executeIfNotCanceled throws IllegalStateException.
 */
internal class HandleNextActionsOperation(
    private val paymentIntent: PaymentIntent,
    callback: PaymentIntentCallback,
    private val componentHealthLogger: ComponentHealthLogger,
    private val settingsRepository: SettingsRepository,
    private val statusManager: TerminalStatusManager,
    private val transactionRepository: TransactionRepository,
    private val nonCardPaymentMethodNextActionParser: NextActionsImageProvider,
    private val apiClient: ApiClient,
    private val adapter: Adapter,
    private val proxyResourceRepository: ProxyResourceRepository,
    private val backgroundScope: CoroutineScope,
    private val sessionTokenRepository: SessionTokenRepository,
    override val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    override val repository: TerminalSessionRepository,
    override val exceptionHandler: TerminalOperationExceptionHandler,
) : CancelableOperation<PaymentIntentCallback>(callback) {

    /**
     * Holds the pending poll so onFailure can cancel it; it is read and written only inside
     * pollingLock.
     */
    private var deferredCompletedPi: Deferred<PaymentIntent>? = null
    /**
     * Set to true by onFailure and never reset, so once any failure has been reported, every later
     * poll is cancelled as soon as it registers.
     */
    private var pollingStopped = false
    private val pollingLock = Any()

    /**
     * Read from statusManager on each access rather than cached, so it reflects the reader
     * connected when the path is chosen.
     */
    private val activeReader: Reader?
        get() = statusManager.activeReader

    /**
     * The timer starts when the operation is constructed, not when it executes. A configured
     * expected duration of 30000 gives 30 seconds, while 0 or a negative value falls back to the
     * 45-second default.
     */
    private val componentHealthTimer = componentHealthLogger.startTimer(
        Qr.QR_HANDLE_PAYMENT_INTENT_NEXT_ACTION,
        settingsRepository.getLpmConfig().handle_next_action_expected_duration_ms.takeIf { it > 0 }?.milliseconds ?: DEFAULT_QR_HANDLE_NEXT_ACTION_EXPECTED_DURATION
    )
    override val adapterType: AdapterType = adapter.adapterType()
    override val cancelableOperationContext: CancelableOperationContext = transactionRepository.cancelableOperationContext

    override fun sdkRequest(): SdkRequest {
        return SdkRequest.handleNextActions()
    }

    /**
     * For component health, a decline by the Stripe API counts as a success, CANCELED counts as
     * cancelled, and every other code counts as an unknown error.
     */
    override fun onFailure(e: TerminalException) {
        componentHealthTimer.end(
            when (e.errorCode) {
                TerminalErrorCode.CANCELED -> ComponentHealthResultCodes.COMPONENT_HEALTH_RESULT_CANCELLED
                TerminalErrorCode.DECLINED_BY_STRIPE_API -> ComponentHealthResultCodes.COMPONENT_HEALTH_RESULT_SUCCESS
                else -> ComponentHealthResultCodes.COMPONENT_HEALTH_UNKNOWN_STRIPE_ERROR
            }
        )
        // The flag is set under the lock so that a poll which registers its Deferred afterwards
        // sees it and cancels itself.
        synchronized(pollingLock) {
            pollingStopped = true
            deferredCompletedPi?.cancel()
        }
        statusManager.endPaymentFlow()
        super.onFailure(e)
    }

    /**
     * Not an override; only the polling path calls it, with the completed PaymentIntent. The base
     * class records the response first, then the payment flow ends, then the caller's callback
     * runs, and the health timer ends last.
     */
    fun onSuccess(paymentIntent: PaymentIntent) {
        super.onSuccess(SdkResponse.success(paymentIntent))
        statusManager.endPaymentFlow()
        callback.onSuccess(paymentIntent)

        componentHealthTimer.end(ComponentHealthResultCodes.COMPONENT_HEALTH_RESULT_SUCCESS)
    }

    /**
     * Both preconditions use error(), so a missing next action or payment method type throws
     * IllegalStateException before any background work is launched.
     */
    override fun executeIfNotCanceled() {
        val nextAction = paymentIntent.nextAction
            ?: error("PaymentIntent must have a next action to handle next actions")

        val nonCardPaymentMethod = transactionRepository.getNonCardPaymentMethodType()
            ?: error("transactionRepository must have a nonCardPaymentMethodType")

        // The qualified call reaches the operation's onFailure rather than recursing into this
        // anonymous object's own method.
        val apiFailureCallback = object : ErrorCallback {
            override fun onFailure(e: TerminalException) {
                this@HandleNextActionsOperation.onFailure(e)
            }
        }

        // A missing reader or device type counts as non-MPOS and takes the adapter display path.
        val isMposDevice = activeReader?.deviceType?.isMposDevice() ?: false

        if (isMposDevice) {
            handleMposQrDisplay(
                nextAction = nextAction,
                nonCardPaymentMethod = nonCardPaymentMethod,
                apiFailureCallback = apiFailureCallback
            )
        } else {
            handleQrDisplay(
                nextAction = nextAction,
                nonCardPaymentMethod = nonCardPaymentMethod,
                apiFailureCallback = apiFailureCallback
            )
        }
    }

    /**
     * Polling on this path is started only from the display callback, so if display fails, never
     * succeeds, or cannot begin, the PaymentIntent is never polled.
     */
    private fun handleMposQrDisplay(
        nextAction: NextAction,
        nonCardPaymentMethod: PaymentMethodType,
        apiFailureCallback: ErrorCallback
    ) {
        runSuspendingApiRequest(
            callback = apiFailureCallback,
            errorMessage = "Unknown error extracting QR image URL",
        ) {
            // A null result becomes an IllegalStateException, which runSuspendingApiRequest
            // reports as UNEXPECTED_SDK_ERROR with the QR image URL message.
            val nonCardPaymentMethodTypeAndImageUrl = nonCardPaymentMethodNextActionParser.getNonCardPaymentMethodTypeAndImageUrl(
                nextAction = nextAction,
                currentNonCardPaymentMethodType = nonCardPaymentMethod
            ) ?: error("Failed to extract non-card payment method type from PaymentIntent")

            val proxyReaderListener = statusManager.getProxyReaderListener()
            // The return leaves only the lambda, so no display request is made and no polling
            // starts after this failure.
            if (proxyReaderListener == null) {
                logger.e("ProxyReaderListener is null, cannot display QR code for MPOS device")
                onFailure(TerminalException(TerminalErrorCode.UNEXPECTED_SDK_ERROR, "Unable to display QR code"))
                return@runSuspendingApiRequest
            }

            // A listener that exists but has no QR display implementation leads to the CANCELED
            // failure in the else branch.
            val hasQrCodeDisplayListener = proxyReaderListener.hasQrCodeDisplayListener()
            if (hasQrCodeDisplayListener) {
                val svgImageUrl = nonCardPaymentMethodNextActionParser.getNonCardPaymentMethodSvgImageUrl(
                    nextAction = nextAction,
                    currentNonCardPaymentMethodType = nonCardPaymentMethod
                )

                // Without an expiration from the next action, the QR code is treated as valid for 30 minutes.
                val expirationMs = nonCardPaymentMethodNextActionParser.getQrCodeExpirationMs(nextAction)
                // For example, with a current time of 1,000,000 ms and no expiration, expiresAtMs
                // is 1,000,000 + 1,800,000 = 2,800,000.
                val expiresAtMs = expirationMs ?: (System.currentTimeMillis() + (30 * 60 * 1000))

                // The PNG field takes the URL returned by getNonCardPaymentMethodTypeAndImageUrl;
                // the SVG field gets whatever the provider returns for the same next action.
                val qrCodeData = QrCodeDisplayData(
                    type = nonCardPaymentMethod,
                    pngImageUrl = nonCardPaymentMethodTypeAndImageUrl,
                    svgImageUrl = svgImageUrl,
                    expiresAtMs = expiresAtMs
                )

                proxyReaderListener.onQrCodeDisplayRequired(
                    paymentIntent = paymentIntent,
                    qrCodeData = qrCodeData,
                    callback = object : QrCodeDisplayCallback {
                        override fun onSuccess() {
                            logger.i("QR code successfully displayed by MPOS app, starting payment polling")
                            startPaymentPolling(apiFailureCallback)
                        }

                        // A display failure is reported as CANCELED, so the health timer records
                        // it as cancelled rather than as an unknown error.
                        override fun onFailure(exception: Exception) {
                            logger.w("QR code display failed on MPOS", "exception" to exception.message)
                            this@HandleNextActionsOperation.onFailure(
                                TerminalException(
                                    TerminalErrorCode.CANCELED,
                                    "QR code display failed: ${exception.message}",
                                    exception
                                )
                            )
                        }
                    }
                )
            } else {
                logger.w("No QR code display implementation found for MPOS device, cancelling transaction")
                onFailure(TerminalException(
                    TerminalErrorCode.CANCELED,
                    "QR code display is required for MPOS devices but no implementation was provided"
                ))
            }
        }
    }

    /**
     * Polling is started right after the display coroutine is launched, not after it finishes, so
     * the download and the poll run at the same time. A download or display failure goes through
     * onFailure, which also cancels the poll.
     */
    private fun handleQrDisplay(
        nextAction: NextAction,
        nonCardPaymentMethod: PaymentMethodType,
        apiFailureCallback: ErrorCallback
    ) {
        runSuspendingApiRequest(
            callback = apiFailureCallback,
            errorMessage = "Unknown error downloading QR image from URL",
        ) {
            // A null result here raises IllegalStateException, reported as UNEXPECTED_SDK_ERROR
            // with the download message; getOrThrow below rethrows a failed download in the same
            // way unless it is a TerminalException.
            val nonCardPaymentMethodTypeAndImageUrl = nonCardPaymentMethodNextActionParser.getNonCardPaymentMethodTypeAndImageUrl(
                nextAction = nextAction,
                currentNonCardPaymentMethodType = nonCardPaymentMethod
            ) ?: error("Failed to extract non-card payment method type from PaymentIntent")

            // Download the QR image from the URL taken from the PaymentIntent's next action.
            val imageData = apiClient.downloadImageAsset(
                imageUrl = nonCardPaymentMethodTypeAndImageUrl
            ).getOrThrow()

            // A null operation type gives shouldAutoRestart false.
            val transactionOperationType = transactionRepository.getTransactionOperationType()

            // Create a NonCardPaymentMethodData object and forward the response to the adapter for
            // display of the QR code.
            val handleNonCardPaymentMethodData = NonCardPaymentMethodData(
                type = nonCardPaymentMethod,
                imageData = imageData,
                shouldAutoRestart = transactionOperationType?.supportsAutoRestart() ?: false
            )
            adapter.handleNonCardPaymentMethodConfirmationResponse(handleNonCardPaymentMethodData)
        }
        startPaymentPolling(apiFailureCallback)
    }

    /**
     * Each call launches a new coroutine; the poll's Deferred is registered under pollingLock
     * before it is awaited.
     */
    private fun startPaymentPolling(apiFailureCallback: ErrorCallback) {
        runSuspendingApiRequest(
            callback = apiFailureCallback,
            errorMessage = "Failure while polling PaymentIntent for action completion.",
        ) {
            // wait for the PaymentIntent to complete
            val completedPi = proxyResourceRepository.pollPaymentIntentActionRequired(paymentIntent)
            // The Deferred is stored before awaiting so that onFailure can cancel a poll that is
            // still pending. It stays null until polling has begun; a poll that begins after a
            // failure is cancelled at once.
            synchronized(pollingLock) {
                deferredCompletedPi = completedPi
                if (pollingStopped) {
                    completedPi.cancel()
                }
            }
            // The await suspends until the poll completes. If onFailure cancels it, the
            // CancellationException reaches runSuspendingApiRequest, which rethrows it without
            // reporting it again.
            onSuccess(completedPi.await())
        }
    }

    /**
     * After the base class starts the cancel, it stops the adapter's payment collection, then the
     * proxy poll, then ends the payment flow. A TerminalException from any step skips the steps
     * after it and goes to onCancelFailure.
     */
    override fun startCancel(callback: Callback) {
        super.startCancel(callback)

        try {
            adapter.cancelCollectPaymentMethod()

            proxyResourceRepository.cancelPaymentIntentActionRequired()

            statusManager.endPaymentFlow()
        } catch (e: TerminalException) {
            onCancelFailure(e)
        }
    }

    /**
     * Runs a suspending API request in the background scope.
     *
     * A [TerminalException] thrown by [block] is passed to [callback] as it is. Any other failure is
     * logged and passed to [callback] as an UNEXPECTED_SDK_ERROR carrying [errorMessage]; a
     * cancellation is rethrown after it has been reported, unless onFailure caused it.
     *
     * @param callback The error callback to handle API failures
     * @param errorMessage A message describing the error if the request fails
     * @param block The suspending code block to execute
     */
    private inline fun runSuspendingApiRequest(
        callback: ErrorCallback,
        errorMessage: String,
        crossinline block: suspend () -> Unit
    ) {
        // The launch returns at once, so callers such as handleQrDisplay carry on before block has
        // run.
        backgroundScope.launch {
            try {
                block()
            } catch (e: TerminalException) {
                // A TerminalException keeps its own error code, for example the CANCELED that
                // comes from the display paths.
                callback.onFailure(e)
            } catch (e: Throwable) {
                // A poll that onFailure cancelled has been reported already, so it is only rethrown.
                if (e is CancellationException && synchronized(pollingLock) { pollingStopped }) {
                    throw e
                }
                logger.e(errorMessage, e)
                callback.onFailure(TerminalException(TerminalErrorCode.UNEXPECTED_SDK_ERROR, errorMessage, e))
                // Any other cancellation is first reported as UNEXPECTED_SDK_ERROR and then rethrown,
                // so the coroutine still ends as cancelled.
                if (e is CancellationException) {
                    throw e
                }
            }
        }
    }

    companion object {
        // Expected duration of the QR next action health timer when the LPM config sets none.
        private val DEFAULT_QR_HANDLE_NEXT_ACTION_EXPECTED_DURATION = 45.seconds
    }
}
