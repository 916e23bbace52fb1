package com.galvevik.flow

import com.talrolio.mpos.sdk.transaction.outcome.UiRequest

/** What a flow does when the reader accessory times out: it ends the application with a status. */
interface AccessoryControl {
    fun handleTimeout(status: Int, identifier: UiRequest.MessageIdentifier?, clearTransactionData: Boolean)

    object Defaults {
        /** The default-argument form: bit i of [mask] leaves parameter i at its default (0, none, false). */
        fun handleTimeout(control: AccessoryControl, status: Int, identifier: UiRequest.MessageIdentifier?, clear: Boolean, mask: Int) =
            control.handleTimeout(if (mask and 1 != 0) 0 else status, if (mask and 2 != 0) null else identifier, mask and 4 == 0 && clear)
    }
}
