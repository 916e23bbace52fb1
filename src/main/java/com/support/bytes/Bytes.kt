package com.support.bytes

import com.sdk.util.TlvUtil
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/** The top-level TLV objects of [data]. */
fun parseTlvs(data: ByteArray): List<Tlv> = TlvUtil.parse(data)

/** Zeroes the bytes in place. */
fun wipe(data: ByteArray) = TlvUtil.wipe(data)
