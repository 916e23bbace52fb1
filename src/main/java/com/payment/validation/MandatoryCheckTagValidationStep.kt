/*
 * Checks whether a given tag exists in the card data's tag list, passing the optional range to the
 * base check. The flow proceeds when the tag is found and finishes when it is accepted.
 */
package com.payment.validation

import com.talrolio.mpos.sdk.core.emv.tlv.Build
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.payment.card.CardData
import com.s.ed.TransactionFlow
import com.payment.steps.TlvCheckStep
import kotlin.ranges.IntRange

class MandatoryCheckTagValidationStep(
    private val builder: Build,
    range: IntRange?
) : TlvCheckStep<CardData>(range) {

    /**
     * Compares each entry's tag with the builder's tag and takes the first match. If none matches,
     * it falls back to an empty Tlv, so lookup never yields null.
     */
    override fun lookup(s: TransactionFlow<CardData>): Tlv {
        return s.context()
            .tagData()
            .tlvs
            .firstOrNull { builder.Billing() == it.tag } ?: Tlv(builder.Billing())
    }

    override fun onTlvFound(
        tlv: Tlv,
        s: TransactionFlow<CardData>
    ) {

        s.proceed()
    }

    override fun onTlvAccepted(
        tlv: Tlv,
        s: TransactionFlow<CardData>
    ) {
        s.finish()
    }

    override fun describe(): String {
        return "MandatoryCheckTagValidationStep[${builder.Billing()}]"
    }

}
