package com.s.cvmmethod

import com.s.ed.TransactionFlow
import com.s.flow.FlowStep
import com.sdk.cvm.CvmSelectionStep

/** Chooses the cardholder verification method once a CVM is required (see [CvmSelectionStep]). */
class CvmMethodStep : FlowStep {
    override fun process(flow: TransactionFlow<*>) = CvmSelectionStep().execute(flow)
}
