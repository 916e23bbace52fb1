package com.sdk.parser

import com.talrolio.mpos.sdk.card.apdu.error.ApduError

/** Reads a card's response to a command: its data when the card accepted it, the error when not. */
interface ApduResponseParser {
    fun parse(data: ByteArray): Any?

    fun parseError(data: ByteArray): ApduError
}
