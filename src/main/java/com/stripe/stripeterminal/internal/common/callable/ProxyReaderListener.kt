/*
 * Holds up to four optional reader listeners and checks that a connection configuration's listener
 * was supplied. assertRequiredListener picks the slot by configuration type and throws if it is
 * empty. The has-checks and the prompt methods use only the mobile reader listener, and prompts
 * are logged before being forwarded.
 */
package com.stripe.stripeterminal.internal.common.callable

import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.stripeterminal.external.callable.AppsOnDevicesListener
import com.stripe.stripeterminal.external.callable.InternetReaderListener
import com.stripe.stripeterminal.external.callable.MobileReaderListener
import com.stripe.stripeterminal.external.callable.PaymentMethodSelectionCallback
import com.stripe.stripeterminal.external.callable.QrCodeDisplayCallback
import com.stripe.stripeterminal.external.callable.TapToPayReaderListener
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentOption
import com.stripe.stripeterminal.external.models.QrCodeDisplayData

/**
 * Holds the listener of the connection configuration in its slot and forwards the mobile reader's prompts to it.
 * A prompt counts as implemented only when the host app's listener overrides it.
 */
class ProxyReaderListener(
    loggerFactory: LoggerFactory,
    private val lowLevelListener: MobileReaderListener? = null,
    private val highLevelListener: InternetReaderListener? = null,
    private val simpleReaderListener: TapToPayReaderListener? = null,
    private val applicationLifecycleListener: AppsOnDevicesListener? = null,
) {
    /**
     * The logger is tagged with this class, so each forwarded prompt is logged under it.
     */
    private val logger = loggerFactory.create(ProxyReaderListener::class)

    /** Each configuration that carries a listener must have been given one. */
    fun assertRequiredListener(configuration: ConnectionConfiguration) {
        // Embedded configurations return at once with no check; any configuration type not named
        // here needs the mobile reader listener.
        val listener: Any? = when (configuration) {
            is ConnectionConfiguration.InternetConnectionConfiguration -> highLevelListener
            is ConnectionConfiguration.TapToPayConnectionConfiguration -> simpleReaderListener
            is ConnectionConfiguration.AppsOnDevicesConnectionConfiguration -> applicationLifecycleListener
            is ConnectionConfiguration.EmbeddedConnectionConfiguration -> return
            else -> lowLevelListener
        }
        // Throws IllegalArgumentException naming the configuration class, for example
        // "TapToPayConnectionConfiguration needs a reader listener" when no tap-to-pay listener
        // was given.
        requireNotNull(listener) { "${configuration::class.simpleName} needs a reader listener" }
    }

    /**
     * Both has-checks ask only whether the mobile listener implements the prompt, via
     * verifyMethodImplemented.
     */
    fun hasPaymentMethodSelectionListener(): Boolean =
        verifyMethodImplemented(lowLevelListener, "onPaymentMethodSelectionRequired")

    fun hasQrCodeDisplayListener(): Boolean = verifyMethodImplemented(lowLevelListener, "onQrCodeDisplayRequired")

    fun onPaymentMethodSelectionRequired(
        paymentIntent: PaymentIntent,
        paymentOptions: List<PaymentOption>,
        callback: PaymentMethodSelectionCallback,
    ) {
        logger.d("onPaymentMethodSelectionRequired")
        // With no mobile listener the prompt is only logged, and the callback is not handed to
        // anyone.
        lowLevelListener?.onPaymentMethodSelectionRequired(paymentIntent, paymentOptions, callback)
    }

    fun onQrCodeDisplayRequired(paymentIntent: PaymentIntent, qrCodeData: QrCodeDisplayData, callback: QrCodeDisplayCallback) {
        logger.d("onQrCodeDisplayRequired")
        // The same rule holds here: with a null mobile listener, the QR code callback goes
        // unanswered.
        lowLevelListener?.onQrCodeDisplayRequired(paymentIntent, qrCodeData, callback)
    }
}
