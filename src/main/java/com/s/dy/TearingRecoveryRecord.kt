/*
 * Stores a card data snapshot together with an AID, a feature descriptor TLV, a version number
 * TLV, an optional extra TLV and an index. Records are made only through Builder. A fresh builder
 * starts the descriptor and version as new TLVs under their tags, with no AID or extra TLV. aid
 * and index are mutable, so TearingRecoveryState.clear can reset a record in place.
 */
package com.s.dy

import com.talrolio.mpos.sdk.core.emv.tlv.Build
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.support.carddata.CardData

class TearingRecoveryRecord private constructor(
    var aid: String?,
    val cardFeatureDescriptor: Tlv,
    val versionNumber: Tlv,
    val cardData: CardData,
    val extraTlv: Tlv?,
    var index: Int
) {

    class Builder private constructor(
        var aid: String?,
        var cardFeatureDescriptor: Tlv,
        var cardVersionNumber: Tlv,
        private val cardData: CardData,
        var extraTlv: Tlv?,
        private val index: Int,
    ) {
        constructor (cardData: CardData, index: Int) :
            this(
                null,
                Tlv(Build.CARD_FEATURE_DESCRIPTOR.Billing()),
                Tlv(Build.CARD_FEATURE_VERSION_NUMBER.Billing()),
                cardData,
                null,
                index)

        /**
         * The descriptor and version TLVs start fresh and get copies of the source's content
         * arrays, so clearing one record leaves the other's arrays intact.
         */
        constructor (data: TearingRecoveryRecord) :
            this(CardData(data.cardData), data.index) {
                cardFeatureDescriptor.content = data.cardFeatureDescriptor.content?.copyOf()
                cardVersionNumber.content = data.versionNumber.content?.copyOf()
                extraTlv = data.extraTlv?.copy()
                aid = data.aid
            }

        fun build(): TearingRecoveryRecord = TearingRecoveryRecord(aid, cardFeatureDescriptor, cardVersionNumber, cardData, extraTlv, index)
    }

    /**
     * Joins, separated by commas: card data, index, aid, descriptor hex, version hex, and the
     * extra TLV hex or null.
     */
    override fun toString(): String {
        val entries: MutableList<Any?> = mutableListOf()

        entries.add(cardData.toString())
        entries.add(index)
        entries.add(aid)
        entries.add(cardFeatureDescriptor.toHexString())
        entries.add(versionNumber.toHexString())
        entries.add(extraTlv?.toHexString())

        return entries.joinToString()
    }


}
