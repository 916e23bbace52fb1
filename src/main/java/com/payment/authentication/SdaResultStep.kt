package com.payment.authentication

import com.payment.flow.FlowStep
import com.s.ed.TransactionFlow
import com.s.model.ByteInfo

/** Last step of the offline data authentication, reached only when every check passed: it did not fail. */
class SdaResultStep : FlowStep {
    override fun execute(flow: TransactionFlow<*>) {
        flow.processingData().Stripe().firstByte.set(ByteInfo.Bit.THIRD, false)
        flow.proceed()
    }
}
