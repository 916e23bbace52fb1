package com.sdk.tlv

import com.sdk.util.TlvUtil
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/** The kernel's TLV reader, under the name the record responses use. */
object TlvUtils {
    @JvmStatic
    fun parse(data: ByteArray): List<Tlv> = TlvUtil.parse(data)

    @JvmStatic
    fun wipe(data: ByteArray?) = TlvUtil.wipe(data)
}
