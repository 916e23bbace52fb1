package com.payment.card

import com.gardatia.response.TlvPayload
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/** The data objects the card sent, as the mandatory data checks look them up. */
class CardData(private val tlvs: List<Tlv>) {
    fun tagData(): TlvPayload = TlvPayload(tlvs)
}
