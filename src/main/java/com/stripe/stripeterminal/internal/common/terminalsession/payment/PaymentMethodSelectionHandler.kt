package com.stripe.stripeterminal.internal.common.terminalsession.payment

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.external.callable.PaymentMethodSelectionCallback
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentMethodType
import com.stripe.stripeterminal.external.models.PaymentOption
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.transaction.CollectiblePayment
import com.stripe.transaction.TransactionRepository
import com.stripe.transaction.payment.NonCardPayment
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Utility class to handle payment method selection from a list of available payment methods.
 *
 * This handler coordinates between:
 * - Available payment methods
 * - The reader listener's payment method selection callback
 * - TerminalStatusManager for reader state
 */

internal class PaymentMethodSelectionHandler(
    private val statusManager: TerminalStatusManager,
    private val transactionRepository: TransactionRepository,
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>
) {

    /**
     * Result of payment method selection process - either continue with selection or terminate for QR.
     */
    sealed class PaymentMethodSelectionResult {
        /**
         * Continue with the payment flow using the specified payment methods.
         * @param methods The payment methods to use for the transaction
         */
        data class ContinueWithMethods(val methods: List<PaymentMethodType>) : PaymentMethodSelectionResult()
        
        /**
         * Terminate the payment flow for QR payment.
         * The QR payment method has already been set in the transaction repository.
         */
        object TerminateForQr : PaymentMethodSelectionResult()
    }


    /**
     * Handles payment method selection logic for the payment flow.
     *
     * @param paymentIntent The payment intent being processed
     * @param availablePaymentMethods List of all available payment methods
     * @return Either the payment methods to continue with, or a signal to terminate for QR payment
     */
    fun handlePaymentMethodSelection(
        paymentIntent: PaymentIntent,
        availablePaymentMethods: List<PaymentMethodType>
    ): PaymentMethodSelectionResult {
        // An empty list is passed through unchanged.
        if (availablePaymentMethods.isEmpty()) {
            logger.d("No payment methods available")
            return PaymentMethodSelectionResult.ContinueWithMethods(availablePaymentMethods)
        }
        
        if (availablePaymentMethods.size == 1) {
            val singlePaymentMethod = availablePaymentMethods[0]
            logger.d("Single payment method available, no selection needed", "paymentMethod" to singlePaymentMethod.toString())
            
            // If it's a non-card payment method and we have exactly one, terminate for QR payment
            if (singlePaymentMethod.isNonCardPaymentMethod()) {
                // The QR method is stored before TerminateForQr is returned, because a
                // TerminateForQr result promises that the repository already holds it.
                handleQrPaymentMethodSelected(paymentIntent, singlePaymentMethod)
                return PaymentMethodSelectionResult.TerminateForQr
            }
            
            return PaymentMethodSelectionResult.ContinueWithMethods(listOf(singlePaymentMethod))
        }

        val paymentOptions = convertToPaymentOptions(availablePaymentMethods)
        
        // Two or more methods can still give one option when all of them are card-present. For
        // example, two card-present types collapse into a single CardPayment, so there is nothing
        // to choose and no prompt is shown.
        if (paymentOptions.size == 1) {
            val singlePaymentOption = paymentOptions.first()
            return when (singlePaymentOption) {
                is PaymentOption.CardPayment -> {
                    logger.i("Only card-present variants available, skipping selection")
                    // Non-card types are dropped here, so the flow continues with card-present
                    // methods only.
                    val cardPresentMethods = availablePaymentMethods.filter { !it.isNonCardPaymentMethod() }
                    PaymentMethodSelectionResult.ContinueWithMethods(cardPresentMethods)
                }
                is PaymentOption.NonCardPayment -> {
                    logger.i("Single user-visible option (NonCard ${singlePaymentOption.type}), skipping selection")
                    handleQrPaymentMethodSelected(paymentIntent, singlePaymentOption.type)
                    PaymentMethodSelectionResult.TerminateForQr
                }
            }
        }

        // With no listener there is no one to ask, so the full list is returned unchanged and no
        // choice is made.
        val proxyReaderListener = statusManager.proxyReaderListener
        if (proxyReaderListener == null) {
            logger.w("ProxyReaderListener is null, skipping payment method selection")
            return PaymentMethodSelectionResult.ContinueWithMethods(availablePaymentMethods)
        }
        
        // Without a selection implementation the full list is returned unchanged, so the user is
        // never prompted.
        if (!proxyReaderListener.hasPaymentMethodSelectionListener()) {
            logger.i("No payment method selection implementation found, continuing with all methods")
            return PaymentMethodSelectionResult.ContinueWithMethods(availablePaymentMethods)
        }

        // Call onPaymentMethodSelectionRequired and wait for the result
        logger.i("Multiple user-visible payment options available, prompting user for selection")
        // The callback may complete this from any thread, and it works even if it runs before
        // await starts. Only the first completion counts; later onSuccess or onFailure calls are
        // ignored.
        val selectionDeferred = CompletableDeferred<PaymentOption>()
        
        proxyReaderListener.onPaymentMethodSelectionRequired(
            paymentIntent,
            paymentOptions,
            object : PaymentMethodSelectionCallback {
                override fun onSuccess(paymentOption: PaymentOption) {
                    logger.i("Payment option selected", "selectedOption" to paymentOption.toString())
                    
                    // Validate that the selected payment option is valid
                    val validationError = when (paymentOption) {
                        is PaymentOption.CardPayment -> {
                            val hasCardPayments = availablePaymentMethods.any { !it.isNonCardPaymentMethod() }
                            if (!hasCardPayments) {
                                "Card payment selected but no card payment methods are available: $availablePaymentMethods"
                            } else null
                        }
                        is PaymentOption.NonCardPayment -> {
                            if (!availablePaymentMethods.contains(paymentOption.type)) {
                                "Selected payment method ${paymentOption.type} is not in available methods: $availablePaymentMethods"
                            } else null
                        }
                    }
                    
                    if (validationError != null) {
                        logger.e(validationError)
                        selectionDeferred.completeExceptionally(IllegalArgumentException(validationError))
                        return
                    }
                    
                    selectionDeferred.complete(paymentOption)
                }
                
                override fun onFailure(exception: Exception) {
                    logger.w("Payment option selection failed", "exception" to exception.message)
                    selectionDeferred.completeExceptionally(exception)
                }
            }
        )
        
        // Block and wait for the user selection with timeout
        return runBlocking {
            // This call blocks the calling thread for up to SELECTION_TIMEOUT_MS while it waits
            // for the callback, so it must not run on a thread the callback depends on.
            val result = withTimeoutOrNull(SELECTION_TIMEOUT_MS) {
                try {
                    val selectedOption = selectionDeferred.await()
                    logger.i("User selected payment option", "selectedOption" to selectedOption.toString())
                    
                    // Convert the selected PaymentOption back to PaymentMethodType list
                    when (selectedOption) {
                        is PaymentOption.CardPayment -> {
                            // For card payments, use all available card-present methods
                            val cardPresentMethods = availablePaymentMethods.filter { !it.isNonCardPaymentMethod() }
                            // The card choice keeps every card-present method rather than a single
                            // one, because CardPayment stands for the whole group.
                            PaymentMethodSelectionResult.ContinueWithMethods(cardPresentMethods)
                        }
                        is PaymentOption.NonCardPayment -> {
                            handleQrPaymentMethodSelected(paymentIntent, selectedOption.type)
                            PaymentMethodSelectionResult.TerminateForQr
                        }
                    }
                } catch (e: TimeoutCancellationException) {
                    throw e
                } catch (e: Exception) {
                    logger.w("Payment option selection failed", "exception" to e.message)
                    // Every failure is reported to the caller as CANCELED, with the original
                    // exception kept as the cause. This covers a rejected selection from the
                    // validation below and an error passed to onFailure.
                    throw TerminalException(TerminalErrorCode.CANCELED, "Payment option selection failed, cancelling transaction", e)
                }
            }

            if (result == null) {
                logger.w("Payment option selection timed out")
                throw TerminalException(TerminalErrorCode.CANCELED, "Payment option selection timed out")
            } else result
        }
    }
    /**
     * Converts a list of PaymentMethodType to user-visible PaymentOptions.
     * Groups all card-present payment methods into one CardPayment and adds one NonCardPayment per non-card method.
     */
    private fun convertToPaymentOptions(paymentMethods: List<PaymentMethodType>): List<PaymentOption> {
        val cardPaymentMethods = paymentMethods.filter { !it.isNonCardPaymentMethod() }
        val nonCardPaymentMethods = paymentMethods.filter { it.isNonCardPaymentMethod() }
        
        // CardPayment, when present, always comes first, followed by one NonCardPayment per
        // non-card type in input order.
        return buildList {
            if (cardPaymentMethods.isNotEmpty()) {
                add(PaymentOption.CardPayment)
            }
            nonCardPaymentMethods.forEach { add(PaymentOption.NonCardPayment(it)) }
        }
    }
    
    /**
     * Handles QR payment method selection by setting the payment method and creating the collectible payment.
     * This method is called when a QR payment method is selected.
     * 
     * @param paymentIntent The payment intent being processed
     * @param qrPaymentMethod The QR payment method that was selected
     */
    fun handleQrPaymentMethodSelected(paymentIntent: PaymentIntent, qrPaymentMethod: PaymentMethodType) {
        // This stores the type and then the CollectiblePayment built from it. Each later QR
        // selection replaces both values.
        transactionRepository.setNonCardPaymentMethodType(qrPaymentMethod)
        val nonCardPayment = NonCardPayment(qrPaymentMethod)
        val collectiblePayment = CollectiblePayment(nonCardPayment)
        transactionRepository.setCollectiblePayment(collectiblePayment)
        logger.i("Stored QR payment method selection", "selectedMethod" to qrPaymentMethod.toString())
    }

    companion object {
        private const val SELECTION_TIMEOUT_MS = 30_000L // 30 seconds timeout for user selection
    }
}
