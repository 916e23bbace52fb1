package com.talrolio.mpos.sdk.card.apdu.base

import com.shared.data.ByteConvertible

/** The four header bytes of a command APDU (ISO 7816-4): class, instruction and the two parameters. */
class RequestHeader(private val cla: Int, private val ins: Int, private val p1: Int, private val p2: Int) : ByteConvertible {
    override fun toByteArray(): ByteArray = byteArrayOf(cla.toByte(), ins.toByte(), p1.toByte(), p2.toByte())
}
