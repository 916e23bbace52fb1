package com.s.ac

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/** The content of a card's response to a read command: its bytes, the data objects read from them. */
interface ResponseContent : com.s.api.Clearable {
    val tlvs: List<Tlv>

    fun toByteArray(): ByteArray
}
