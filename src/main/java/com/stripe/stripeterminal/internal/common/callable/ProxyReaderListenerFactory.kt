package com.stripe.stripeterminal.internal.common.callable

import com.stripe.stripeterminal.external.models.ConnectionConfiguration

/** Makes the proxy that stands between the SDK and the listener a connection configuration carries. */
interface ProxyReaderListenerFactory {
    fun create(configuration: ConnectionConfiguration): ProxyReaderListener
}
