package com.sdk.ppseresult

import com.s.q.FciTemplate
import com.s.q.ProprietaryTemplateDataPpse

/** The PPSE's File Control Information, parsed; null when the response held no FCI template. */
class PpseResponse(@JvmField val fci: FciTemplate<ProprietaryTemplateDataPpse?>?) {
    override fun toString(): String = "PpseResponse(fci=$fci)"
}
