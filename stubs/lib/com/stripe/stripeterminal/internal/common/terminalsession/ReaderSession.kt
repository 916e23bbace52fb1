// Stand-in for the payment terminal SDK's ReaderSession (not in the tree, not served): an emergency disconnect
// drops the active reader and then runs what the caller asked for; after a reboot the session takes the
// reconnected reader, whose updates it looks after.
package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.internal.common.TerminalStatusManager

class ReaderSession(private val statusManager: TerminalStatusManager) {
    @Volatile
    var updatingReader: Reader? = null
        private set

    fun handleMposDeviceUpdates(reader: Reader) {
        updatingReader = reader
    }

    fun emergencyDisconnectReader(reason: DisconnectReason?, onDisconnected: () -> Unit) {
        statusManager.setActiveReader(null)
        onDisconnected()
    }
}
