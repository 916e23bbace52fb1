package com.sdk.signature

import com.payment.flow.ProcessingContext
import com.s.signature.SignatureAndNoCvmData
import com.s.signature.SignatureAndNoCvmDataMapper
import com.sdk.flow.FlowController
import com.sdk.flow.StateFactory

/** The signature and no-CVM sub-flows' state, as [SignatureAndNoCvmDataMapper] reads it from the running flow. */
class SignatureAndNoCvmDataFactory : StateFactory<SignatureAndNoCvmData> {
    override fun create(flowController: FlowController): SignatureAndNoCvmData =
        SignatureAndNoCvmDataMapper().map(flowController as ProcessingContext) as SignatureAndNoCvmData
}
