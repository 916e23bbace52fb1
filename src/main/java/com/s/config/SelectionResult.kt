package com.s.config

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.s.q.ProprietaryTemplateSelect
import com.s.util.JsonFormatter

/**
 * All fields default to null or false, so a result can be built with only the TLVs a check reads.
 */
data class SelectionResult(

        /**
         * TLV expected to carry the DF name.
         */
        val template: Tlv? = null,

        val selectData: ProprietaryTemplateSelect? = null,

        /**
         * TLV expected to carry the application label.
         */
        val tlvSecond: Tlv? = null,

        val tlvThird: Tlv? = null,

        val flag: Boolean = false
) {

    override fun toString(): String {
        return JsonFormatter.toJson2(this)
    }
}
