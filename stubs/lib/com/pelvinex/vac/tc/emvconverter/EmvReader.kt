// Stand-in for the card-reader interface of a proprietary tap-to-pay thin client (not in the tree,
// not served): the abstract members the wrapper's reader overrides, which the client drives.
package com.pelvinex.vac.tc.emvconverter

import android.app.Activity

abstract class EmvReader {
    abstract fun getInterfaceType(): Int
    abstract fun isCardPresent(): Boolean
    abstract fun start(): Boolean
    abstract fun stop()
    @Throws(Exception::class)
    abstract fun sendAndReceive(command: ByteArray): ByteArray
    abstract fun getActiveInterface(): Int
    abstract fun updateActivity(activity: Activity)
    abstract fun sendCancel()
}
