package com.sdk.records

import com.app.records.RecordParameter
import com.sdk.afl.AflLayout
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * What the AFL checks run on: the card's Application File Locator, the layout of its entries, the
 * READ RECORD parameters taken from it and the data objects of the records read.
 */
class AflContext(@JvmField val afl: Tlv?) {
    @JvmField
    val layout: AflLayout = AflLayout()

    @JvmField
    var recordParameters: List<RecordParameter> = emptyList()

    @JvmField
    val tlvs: MutableList<Tlv> = mutableListOf()
}
