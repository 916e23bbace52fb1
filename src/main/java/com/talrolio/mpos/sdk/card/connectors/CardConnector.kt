package com.talrolio.mpos.sdk.card.connectors

import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.base.ByteArrayApduResponse

/**
 * The link to a card in the field: it sends one command APDU and returns the card's response
 * bytes (data followed by the status word), or null when the card did not answer.
 */
interface CardConnector {
    fun execute(request: ApduRequest<*>): ByteArrayApduResponse?
}
