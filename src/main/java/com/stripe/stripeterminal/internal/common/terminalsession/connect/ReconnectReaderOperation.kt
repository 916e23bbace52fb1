/*
 * Reconnects a previously connected reader after it drops. It retries up to three times when the
 * reader disconnects again while the newly reconnected reader is still being prepared. One atomic
 * state value is shared by the blocking retry loop started from executeIfNotCanceled and two
 * outside entry points: notifyReaderDisconnected, which records a new disconnect only during
 * post-reconnection processing, and startCancel, which can cancel only while the adapter is still
 * reconnecting. Each attempt resets the state, asks the adapter to reconnect, moves to
 * post-reconnection processing, waits briefly and then reads the state to choose retry, success or
 * failure. Success reports the reconnected reader to the status manager and the callback, while
 * failure requests an emergency disconnect and reports the reconnect as failed.
 */
package com.stripe.stripeterminal.internal.common.terminalsession.connect

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.Adapter
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.adapter.connection.DisconnectReasonRepository
import com.stripe.stripeterminal.internal.common.enum_.AdapterType
import com.stripe.stripeterminal.internal.common.extensions.DeviceTypeExtensions
import com.stripe.stripeterminal.internal.common.log.SdkRequest
import com.stripe.stripeterminal.internal.common.log.SdkResponse
import com.stripe.stripeterminal.internal.common.terminalsession.CancelableOperation
import com.stripe.stripeterminal.internal.common.terminalsession.ReaderSession
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalOperationExceptionHandler
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalSessionRepository
import com.stripe.stripeterminal.internal.common.terminalsession.getCancelable
import com.stripe.stripeterminal.kotlinx.atomicfu.atomic
import com.stripe.transaction.CancelableOperationContext
import com.stripe.transaction.TransactionRepository

import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

/**
 * Runs as a cancelable operation tied to one disconnect reason. The stored reader is the one from
 * before the disconnect; it is the adapter's reconnect target and the source of its last known
 * available update.
 */
internal class ReconnectReaderOperation(
    private val reader: Reader,
    internal val disconnectReason: DisconnectReason,
    private val statusManager: TerminalStatusManager,
    private val adapter: Adapter,
    private val transactionRepository: TransactionRepository,
    private val readerSession: ReaderSession,
    private val disconnectReasonRepository: DisconnectReasonRepository,
    override val exceptionHandler: TerminalOperationExceptionHandler,
    override val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    override val repository: TerminalSessionRepository,
    callback: Callback,
) : CancelableOperation<Callback>(callback) {
    companion object {
        /**
         * Counts every pass of the loop, including the first, so with 3 the adapter is asked to
         * reconnect at most three times.
         */
        private const val MAX_RECONNECT_ATTEMPTS = 3
    }

    /**
     * Phases of a single attempt; Succeeded and Failed end the retry loop, and the other three are
     * passed through within an attempt.
     */
    private sealed interface ReconnectionAttemptState {
        object AdapterReconnection : ReconnectionAttemptState
        data class DisconnectedDuringProcessing(val reason: DisconnectReason) : ReconnectionAttemptState
        object PostReconnectionProcessing : ReconnectionAttemptState
        data class Succeeded(val reader: Reader) : ReconnectionAttemptState
        data class Failed(val exception: TerminalException) : ReconnectionAttemptState
    }

    /**
     * Written by the retry loop, and read or compare-and-set by notifyReaderDisconnected and
     * startCancel, which may run on other threads, so it is kept atomic.
     */
    private val reconnectionState = atomic<ReconnectionAttemptState>(ReconnectionAttemptState.AdapterReconnection)

    override val adapterType: AdapterType
        get() = adapter.adapterType()

    override val cancelableOperationContext: CancelableOperationContext
        get() = transactionRepository.cancelableOperationContext

    /**
     * True only for the two reboot reasons; performReconnectionAttempt uses it to decide whether
     * the reader session rechecks device updates or the old update is copied over.
     */
    private val isReconnectingAfterReboot
        get() = disconnectReason in setOf(DisconnectReason.REBOOT_REQUESTED, DisconnectReason.SECURITY_REBOOT)

    // Check if reconnection is in a terminal state (success or failure)
    internal val isComplete: Boolean
        get() = when (reconnectionState.value) {
            is ReconnectionAttemptState.Succeeded,
            is ReconnectionAttemptState.Failed -> true
            else -> false
        }

    /**
     * Called when the reader disconnects. If the disconnect happens during POST_RECONNECTION,
     * we transition to DisconnectedDuringProcessing so the retry loop can detect it.
     *
     * @param reason The disconnect reason
     */
    internal fun notifyReaderDisconnected(reason: DisconnectReason) {
        // The swap happens only from PostReconnectionProcessing. A disconnect that arrives while
        // the adapter is still reconnecting, or after the attempt is already Succeeded or Failed,
        // leaves the state unchanged.
        val didTransitionCompletely =
            reconnectionState.compareAndSet(
                expect = ReconnectionAttemptState.PostReconnectionProcessing,
                update = ReconnectionAttemptState.DisconnectedDuringProcessing(reason),
            )
        if (didTransitionCompletely) {
            logger.d(
                "Reader disconnected during post-reconnection processing",
                "current_disconnect" to reason,
                "original_disconnect" to disconnectReason,
            )
        } else {
            // Logged for every state that does not match, including finished ones, even though the
            // message mentions only the adapter phase.
            logger.d(
                "Ignoring disconnect - adapter reconnection not yet complete",
                "disconnect_reason" to reason,
                "current_state" to reconnectionState.value,
            )
        }
    }

    /**
     * Blocks the calling thread with runBlocking until the retry loop returns a state; a Succeeded
     * result completes the operation and a Failed one throws its stored exception.
     */
    override fun executeIfNotCanceled() {
        // Reports reconnecting before the first attempt and passes a cancelable for this
        // operation, so a caller can stop it through startCancel.
        statusManager.reportReaderReconnecting(getCancelable(this@ReconnectReaderOperation), disconnectReason)

        // ═══════════════════════════════════════════════════════════════
        // Retry loop: Attempt reconnection up to MAX_RECONNECT_ATTEMPTS times
        // ═══════════════════════════════════════════════════════════════
        when (val finalState = runBlocking { attemptReconnectionWithRetries() }) {
            is ReconnectionAttemptState.Succeeded -> {
                logger.d("Retry loop succeeded, reporting success")
                onSuccess(finalState.reader)
            }
            is ReconnectionAttemptState.Failed -> {
                logger.d("Retry loop failed, cleaning up and reporting failure")
                throw finalState.exception
            }
            else -> {
                // The retry loop returns only Succeeded or Failed, so any other state here means
                // the loop broke its own contract.
                throw TerminalException(
                    TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                    "Unexpected state after retry loop: $finalState",
                )
            }
        }
    }
    /**
     * Attempts reconnection with retry logic, detecting disconnects during POST_RECONNECTION phase.
     *
     * State flow:
     * - AdapterReconnection → Calls adapter.reconnectReader()
     * - PostReconnectionProcessing → Processes reader, awaits next state
     * - DisconnectedDuringProcessing → Retries if under limit, else fail
     * - Succeeded → Complete
     * - Failed → Max retries exceeded or reconnection threw
     */
    private suspend fun attemptReconnectionWithRetries(): ReconnectionAttemptState {
        // Kept outside the try so the reader from the latest attempt is still available when the
        // success state is built.
        var reconnectedReader: Reader? = null

        for (attempt in 1..MAX_RECONNECT_ATTEMPTS) {
            logger.d(
                "Attempting reconnection",
                "attempt" to attempt,
                "max_attempts" to MAX_RECONNECT_ATTEMPTS,
                "disconnect_reason" to disconnectReason,
            )

            // Reset to ADAPTER_RECONNECTION before attempting
            reconnectionState.value = ReconnectionAttemptState.AdapterReconnection

            // Only TerminalException is caught, and any one of them ends the loop at once with
            // Failed, with no further attempt.
            try {
                // Attempt reconnection - this will call adapter.reconnectReader()
                // After successful reconnection, it will update state to POST_RECONNECTION
                reconnectedReader = performReconnectionAttempt()

                // Brief wait to allow any immediate disconnect to update state
                delay(100)

                // Check what state we're in after the attempt
                val currentState = reconnectionState.value
                logger.d(
                    "Checking state after reconnection attempt",
                    "attempt" to attempt,
                    "state" to currentState,
                )

                // Example: a disconnect during processing on attempt 1 leads to attempt 2. If
                // attempt 2's state is still PostReconnectionProcessing after the 100 ms wait, the
                // loop returns Succeeded with attempt 2's reader.
                when {
                    currentState is ReconnectionAttemptState.DisconnectedDuringProcessing -> {
                        // Disconnect occurred during post-reconnection processing
                        logger.d(
                            "Disconnect occurred during reconnection attempt",
                            "attempt" to attempt,
                            "disconnect_reason" to currentState.reason,
                        )

                        // With three attempts, a disconnect on attempt 1 or 2 causes a retry,
                        // while a disconnect on attempt 3 fails with NOT_CONNECTED_TO_READER.
                        if (attempt < MAX_RECONNECT_ATTEMPTS) {
                            // Continue to next retry iteration
                            continue
                        } else {
                            // Max retries reached
                            logger.w(
                                "Max reconnection attempts reached, failing operation",
                                "max_attempts" to MAX_RECONNECT_ATTEMPTS,
                                "disconnect_reason" to currentState.reason,
                            )
                            val exception = TerminalException(
                                errorCode = TerminalErrorCode.NOT_CONNECTED_TO_READER,
                                errorMessage = "Reader disconnected during reconnection after $MAX_RECONNECT_ATTEMPTS attempts",
                            )
                            val failedState = ReconnectionAttemptState.Failed(exception)
                            // Stored before returning so that isComplete reports true and later
                            // disconnect notices are ignored.
                            reconnectionState.value = failedState
                            return failedState
                        }
                    }
                    currentState == ReconnectionAttemptState.PostReconnectionProcessing -> {
                        // No disconnect occurred - attempt succeeded!
                        // Transition to Succeeded to mark completion
                        val succeededState = ReconnectionAttemptState.Succeeded(reconnectedReader)
                        // A compare-and-set rather than a plain write, because
                        // notifyReaderDisconnected may swap the state to
                        // DisconnectedDuringProcessing between the read above and this update.
                        val transitioned =
                            reconnectionState.compareAndSet(
                                expect = ReconnectionAttemptState.PostReconnectionProcessing,
                                update = succeededState,
                            )
                        if (transitioned) {
                            logger.d(
                                "Reconnection attempt succeeded, returning success",
                                "attempt" to attempt,
                            )
                            return succeededState
                        } else {
                            // State changed during transition (disconnect occurred) -> Force another attempt.
                            logger.d(
                                "State changed during success transition, retrying",
                                "attempt" to attempt,
                                "new_state" to reconnectionState.value,
                            )
                            // On the last attempt this continue leaves the loop, which then falls
                            // through to the unexpected-error failure after it.
                            continue
                        }
                    }
                    // Reached only if the state moved back after performReconnectionAttempt set
                    // PostReconnectionProcessing; it is treated as an internal error rather than
                    // retried.
                    currentState == ReconnectionAttemptState.AdapterReconnection -> {
                        // This shouldn't happen - state should have advanced
                        val failedState = ReconnectionAttemptState.Failed(
                            TerminalException(
                                TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                                "Unexpected state: AdapterReconnection after performReconnectionAttempt",
                            ),
                        )
                        reconnectionState.value = failedState
                        return failedState
                    }
                    // Neither notifyReaderDisconnected nor startCancel sets Succeeded or Failed,
                    // so finding either one mid-attempt is treated as an internal error.
                    currentState is ReconnectionAttemptState.Succeeded ||
                        currentState is ReconnectionAttemptState.Failed -> {
                        // Already in terminal state - shouldn't happen but handle it
                        val failedState = ReconnectionAttemptState.Failed(
                            TerminalException(
                                TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                                "Unexpected terminal state during retry loop: $currentState",
                            ),
                        )
                        reconnectionState.value = failedState
                        return failedState
                    }
                }
            } catch (e: TerminalException) {
                // Exception during reconnection attempt - log and fail
                logger.w(
                    "Reconnection attempt failed with exception",
                    "attempt" to attempt,
                )

                val failedState = ReconnectionAttemptState.Failed(e)
                // Recording the failure makes isComplete true, and startCancel then refuses to
                // cancel.
                reconnectionState.value = failedState
                return failedState
            }
        }

        // Reached when the last attempt did not settle into a final state
        val failedState = ReconnectionAttemptState.Failed(
            TerminalException(
                TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                "Unexpected: exited retry loop without returning",
            ),
        )
        // Ensures the function always ends on a terminal state that executeIfNotCanceled can
        // handle.
        reconnectionState.value = failedState
        return failedState
    }

    /**
     * Performs a single reconnection attempt: calls adapter.reconnectReader() and processes
     * the reader. Transitions to POST_RECONNECTION state after successful reconnection.
     *
     * May throw [TerminalException] if reconnection fails.
     *
     * @return The reconnected Reader
     */
    private fun performReconnectionAttempt(): Reader {
        // Call adapter to physically reconnect the reader
        val reader = adapter.reconnectReader(reader)

        // Signal that reconnection succeeded, transition to POST_RECONNECTION
        reconnectionState.value = ReconnectionAttemptState.PostReconnectionProcessing

        // Complete post-reconnection processing (mPOS-specific)
        if (DeviceTypeExtensions.isMposDevice(reader.deviceType)) {
            // For mPOS readers, a new adapter session is started before updates are handled, but
            // only for non-simulated readers that also pass the second device-type check.
            if (DeviceTypeExtensions.isShopifyDevice(reader.deviceType) && !reader.isSimulated) {
                adapter.startSession(reader)
            }

            // Example: after REBOOT_REQUESTED, the reader session handles updates for the returned
            // reader. After any other reason, the old reader's availableUpdate is copied onto the
            // returned reader if it is non-null, and a null value leaves the returned reader
            // unchanged.
            if (isReconnectingAfterReboot) {
                // After a reboot, let the reader session handle the device updates
                readerSession.handleMposDeviceUpdates(reader)
            } else {
                // Carry the previously known available update over to the reconnected reader
                this@ReconnectReaderOperation.reader.availableUpdate?.let { reader.availableUpdate = it }
            }
        }

        // Returned with the state still PostReconnectionProcessing; after its short wait, the
        // caller decides whether the attempt held.
        return reader
    }

    /**
     * Logs the request against the reader from before the disconnect, as given to the constructor.
     */
    override fun sdkRequest() = SdkRequest.reconnectReader(reader)

    /**
     * Runs the base cancel handling first and then decides by phase, since the adapter's reconnect
     * can be stopped only during adapter reconnection.
     */
    override fun startCancel(callback: Callback) {
        super.startCancel(callback)
        try {
            when (reconnectionState.value) {
                ReconnectionAttemptState.AdapterReconnection -> {
                    // Cancel success is reported right after the adapter is asked to cancel.
                    // Because each attempt resets the state, a cancel that lands during a retry's
                    // adapter phase also succeeds.
                    adapter.cancelReconnectReader()
                    onCancelSuccess()
                }
                else -> {
                    // Once the current attempt is past the adapter phase, cancel is refused with
                    // CANCEL_FAILED and the retry loop keeps running.
                    throw TerminalException(
                        errorCode = TerminalErrorCode.CANCEL_FAILED,
                        errorMessage = "Too late to cancel reconnection",
                    )
                }
            }
        } catch (e: TerminalException) {
            // Both the refusal above and any TerminalException from the adapter's cancel go to the
            // cancel-failure path.
            onCancelFailure(e)
        }
    }

    override fun onFailure(e: TerminalException) {
        logger.w(
            "ReconnectReaderOperation.onFailure called",
            "error_code" to e.errorCode,
            "error_message" to e.errorMessage,
            "current_state" to reconnectionState.value,
            "original_disconnect_reason" to disconnectReason,
        )

        // Requests an emergency disconnect using the reason taken from the repository, and passes
        // a block that reports the reconnect as failed with this operation's original disconnect
        // reason.
        readerSession.emergencyDisconnectReader(disconnectReasonRepository.consumeDisconnectReason()) {
            statusManager.reportReaderReconnectFailed(disconnectReason)
        }
        super.onFailure(e)
    }

    /**
     * Separate from the inherited onSuccess(SdkResponse) overload it calls; it reports the
     * reconnect first, then records the response and then notifies the caller's callback.
     */
    fun onSuccess(reader: Reader) {
        statusManager.reportReaderReconnected(disconnectReason)
        onSuccess(SdkResponse.success(reader))
        callback.onSuccess()
    }
}
