// Stand-in for the payment terminal SDK's OfflineReaderSetup (not in the tree, not served): remembers which
// account each activated reader (by serial number) may take offline payments for.
package com.stripe.offlinemode

import com.stripe.proto.model.common.DeviceInfo
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.Reader
import java.util.concurrent.ConcurrentHashMap

class OfflineReaderSetup {
    val accountsByReader = ConcurrentHashMap<String, String>()

    fun onReaderActivated(accountId: String, reader: Reader, readerDeviceInfo: DeviceInfo, configuration: ConnectionConfiguration) {
        reader.serialNumber?.let { accountsByReader[it] = accountId }
    }
}
