// Stand-in for the payment terminal SDK's ConnectionConfiguration (not in the tree, not served): one kind per
// way of connecting a reader, each with the listener it is given.
package com.stripe.stripeterminal.external.models

import com.stripe.stripeterminal.external.callable.AppsOnDevicesListener
import com.stripe.stripeterminal.external.callable.InternetReaderListener
import com.stripe.stripeterminal.external.callable.MobileReaderListener
import com.stripe.stripeterminal.external.callable.TapToPayReaderListener

sealed class ConnectionConfiguration(val locationId: String?) {
    class BluetoothConnectionConfiguration(locationId: String?, val bluetoothReaderListener: MobileReaderListener?) :
        ConnectionConfiguration(locationId)

    /**
     * The SDK's InternetConnectionConfiguration also takes a failIfInUse flag, but this stub takes
     * only the listener.
     */
    class InternetConnectionConfiguration(val internetReaderListener: InternetReaderListener?) :
        ConnectionConfiguration(null)

    class TapToPayConnectionConfiguration(locationId: String?, val tapToPayReaderListener: TapToPayReaderListener?) :
        ConnectionConfiguration(locationId)

    class UsbConnectionConfiguration(locationId: String?, val usbReaderListener: MobileReaderListener?) :
        ConnectionConfiguration(locationId)

    class EmbeddedConnectionConfiguration : ConnectionConfiguration(null)

    class AppsOnDevicesConnectionConfiguration(val appsOnDevicesListener: AppsOnDevicesListener?) :
        ConnectionConfiguration(null)

    class ExternalUsbChannelConfiguration(locationId: String?, val readerListener: MobileReaderListener?) :
        ConnectionConfiguration(locationId)
}
