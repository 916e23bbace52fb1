package com.lorlatec.tlv

import com.sdk.util.TlvUtil
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/** The kernel's TLV reader, under the name the FCI parser uses. */
object TlvParser {
    @JvmStatic
    fun parse(data: ByteArray, vararg tags: String): List<Tlv> = TlvUtil.parseTags(data, *tags)
}
