// Stand-in for the payment terminal SDK's Reader (not in the tree, not served): the members the payment
// terminal internals read and call; activate() takes what the backend gave the reader on activation.
package com.stripe.stripeterminal.external.models

class Reader(
    val serialNumber: String?,
    val deviceType: DeviceType,
    val isSimulated: Boolean = false,
    val firmwareVersion: String? = null,
) {
    var id: String? = null
        private set
    var location: Location? = null
        private set
    var canonicalReaderVersion: String? = null
        private set
    var availableUpdate: ReaderSoftwareUpdate? = null

    fun activate(readerId: String?, location: Location?, canonicalReaderVersion: String?) {
        this.id = readerId
        this.location = location
        this.canonicalReaderVersion = canonicalReaderVersion
    }
}
