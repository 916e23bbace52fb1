package com.s.ea

import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag

/** The data objects the kernel knows, by tag. */
object AidRegistry {
    val listed: Set<String> = EmvTag.values().map { it.tag() }.toSet()
}
