package com.solravia.apdu

import com.gardatia.response.TlvPayload
import com.gardatia.response.TlvSource
import com.sdk.util.TlvUtil
import com.s.buffer.ByteAccumulator

/**
 * One command sent to the card and, once it answered, the response: the command's header bytes
 * (class, instruction, P1, P2), its data, and the response bytes (data and status word). The data
 * objects of the response are those of its template (tag 77 or 70), or the response's own top
 * level when it has no template.
 */
class Apdu(private val header: ByteArray, private val data: ByteArray = ByteArray(0)) : TlvSource {

    var response: ByteArray? = null

    /** A copy of this command with P1 set to [p1] and [data] as its data. */
    fun append(p1: Int, data: ByteArray): Apdu =
        Apdu(header.copyOf().also { if (it.size > 2) it[2] = p1.toByte() }, data)

    /** The command bytes: header, data length, data and an Le of 00. */
    fun command(): ByteArray =
        ByteAccumulator().append(header).appendByte(data.size.toByte()).append(data).appendByte(0).toByteArray()

    override fun getPayload(): TlvPayload? {
        val bytes = response ?: return null
        val top = TlvUtil.parse(bytes)
        val template = top.firstOrNull { it.tag == "77" || it.tag == "70" }?.content
        return TlvPayload(if (template != null) TlvUtil.parse(template) else top)
    }

    fun tlvData(): TlvPayload? = getPayload()
}
