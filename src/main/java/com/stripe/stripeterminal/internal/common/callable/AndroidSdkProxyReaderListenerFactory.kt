/*
 * Builds a ProxyReaderListener for a connection configuration by putting that configuration's
 * listener into the slot for its kind. Bluetooth, USB and external USB channel listeners go in as
 * lowLevelListener, the internet listener as highLevelListener, and the Tap to Pay listener as
 * simpleReaderListener. The apps-on-devices listener goes in as applicationLifecycleListener,
 * while embedded connections pass no listener at all.
 */
package com.stripe.stripeterminal.internal.common.callable

import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.stripeterminal.external.models.ConnectionConfiguration

class AndroidSdkProxyReaderListenerFactory(
    private val loggerFactory: LoggerFactory
) : ProxyReaderListenerFactory {

    override fun create(configuration: ConnectionConfiguration): ProxyReaderListener =
        when (configuration) {
            is ConnectionConfiguration.BluetoothConnectionConfiguration -> {
                ProxyReaderListener(
                    loggerFactory = loggerFactory,
                    lowLevelListener = configuration.bluetoothReaderListener
                )
            }
            is ConnectionConfiguration.InternetConnectionConfiguration -> {
                ProxyReaderListener(
                    loggerFactory = loggerFactory,
                    highLevelListener = configuration.internetReaderListener
                )
            }
            is ConnectionConfiguration.TapToPayConnectionConfiguration -> {
                ProxyReaderListener(
                    loggerFactory = loggerFactory,
                    simpleReaderListener = configuration.tapToPayReaderListener
                )
            }
            is ConnectionConfiguration.UsbConnectionConfiguration -> {
                ProxyReaderListener(
                    loggerFactory = loggerFactory,
                    lowLevelListener = configuration.usbReaderListener
                )
            }
            is ConnectionConfiguration.EmbeddedConnectionConfiguration -> {
                // Only the logger factory is given, so every listener slot keeps its default.
                ProxyReaderListener(
                    loggerFactory = loggerFactory,
                )
            }
            is ConnectionConfiguration.AppsOnDevicesConnectionConfiguration -> {
                ProxyReaderListener(
                    loggerFactory = loggerFactory,
                    applicationLifecycleListener = configuration.appsOnDevicesListener
                )
            }
            is ConnectionConfiguration.ExternalUsbChannelConfiguration -> {
                ProxyReaderListener(
                    loggerFactory = loggerFactory,
                    lowLevelListener = configuration.readerListener
                )
            }
        }.also {
            // Runs for every branch with the same configuration, so each proxy is checked for its
            // required listener before it is returned.
            it.assertRequiredListener(configuration)
        }
}
