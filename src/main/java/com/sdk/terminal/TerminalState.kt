package com.sdk.terminal

import com.s.fields.ByteField
import com.s.model.ByteInfo

/**
 * The card's processing requirements (tag CARD_PROCESSING_REQUIREMENTS_CPR, two bytes) as the
 * terminal action analysis reads them. Byte 1 tells what to do when checks fail: b8 the card's
 * offline counter limit is reached, b7 go online when CDA failed, b6 switch interface when offline
 * data authentication failed, b5 decline or switch interface when the reader cannot go online, b4
 * go online when the card has expired, b3 decline when the card has expired.
 */
open class TerminalState(cpr: ByteArray?) : ByteField(cpr, 2) {

    @JvmField
    val controlFlags: ByteInfo = byteInfoList[0]

    fun pidLimitReached(): Boolean = controlFlags.isSet(ByteInfo.Bit.EIGHTH)
}
