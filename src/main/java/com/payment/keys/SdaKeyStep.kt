package com.payment.keys

import com.payment.flow.FlowStep
import com.s.ch.OfflineDataAuthenticationData
import com.s.ed.TransactionFlow

/**
 * Retrieves the issuer public key from its certificate with the CA public key; the ICC key
 * retrieval that follows uses it. A certificate that fails a check ends the authentication.
 */
class SdaKeyStep : FlowStep {
    override fun execute(flow: TransactionFlow<*>) {
        val data = flow.context() as OfflineDataAuthenticationData
        val issuerKey = data.issuerKeyRetrieval.value
        val retrieved = issuerKey.hasKey() && issuerKey.isCertificateValid() && issuerKey.verifyStaticData(null) &&
            issuerKey.isIssuerValid() && issuerKey.isCardValid() && issuerKey.isApplicable()
        if (retrieved) {
            data.keyBytes = issuerKey.result()
            flow.proceed()
        } else {
            flow.fail()
        }
    }
}
