package com.sdk.selectresult

import com.s.q.FciTemplate
import com.s.q.ProprietaryTemplateSelect

/** The selected application's File Control Information, parsed; null when the response held none. */
class SelectResponse(@JvmField val fci: FciTemplate<ProprietaryTemplateSelect?>?) {
    override fun toString(): String = "SelectResponse(fci=$fci)"
}
