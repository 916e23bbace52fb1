package com.talrolio.mpos.sdk.card.apdu.base

import com.galvevik.command.ApduResult
import com.galvevik.core.CardConnection
import com.galvevik.listener.ApduListener

/** A command APDU to be sent to the card over [connection]; [result] is where its outcome goes. */
abstract class ApduCommand(
    protected val request: ApduRequest<*>,
    protected val listener: ApduListener,
    protected val connection: CardConnection
) {
    abstract fun result(): ApduResult
}
