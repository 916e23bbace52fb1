package com.s.thirteenthstep

import com.gardatia.usagecontrol.UsageControlStateFactory
import com.s.cr.EffectiveDateCheck
import com.s.cr.ExceptionFileCheck
import com.s.cr.RequiredDataCheck
import com.s.cr.UsageControlCheck
import com.s.ed.TransactionFlow
import com.s.flow.ChainBuilder
import com.s.flow.FlowStep

/**
 * Kernel step 13, the card checks on the usage control state: the exception file, then, for a card
 * with an effective date and a version number, the effective date and the application usage control
 * (issuer country and transaction type).
 */
class ThirteenthKernelStep : FlowStep {
    override fun process(flow: TransactionFlow<*>) {
        flow.startSubFlow(
            UsageControlStateFactory(),
            ChainBuilder<Any>().add(ExceptionFileCheck()).add(RequiredDataCheck()).add(EffectiveDateCheck()).add(UsageControlCheck())
        )
    }
}
