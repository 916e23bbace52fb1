package com.sdk.cvmresult

import com.s.ed.TransactionFlow
import com.s.flow.ChainBuilder
import com.s.flow.FlowStep
import com.s.model.ByteInfo
import com.s.nocvm.NoCvmStep
import com.s.signature.SignatureAndNoCvmDataMapper
import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters

/**
 * The CVM result when no earlier method was chosen: the consumer device CVM, when the card
 * performed it and the reader supports it; otherwise no CVM, when both the card and the terminal
 * allow it (see [NoCvmStep]).
 */
class CvmResultStep : FlowStep {
    override fun process(flow: TransactionFlow<*>) {
        val data = flow.processingData()
        if (data.a().isConsumerDeviceCvmSupported && data.Terminal().cvmStatusByte.isSet(ByteInfo.Bit.FIFTH)) {
            data.You = OutcomeParameters(cardholderVerificationMethod = CardholderVerificationMethod.CONFIRMATION_CODE_VERIFIED)
            flow.complete()
        } else {
            flow.runSubFlow(SignatureAndNoCvmDataMapper(), ChainBuilder<Any>().add(NoCvmStep()))
        }
    }
}
