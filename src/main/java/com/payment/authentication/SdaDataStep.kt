package com.payment.authentication

import com.payment.flow.FlowStep
import com.s.ch.OfflineDataAuthenticationData
import com.s.ed.TransactionFlow

/**
 * First step of the offline data authentication: it is now performed (TSI byte 1 b8, and TVR
 * "not performed" cleared) and counts as failed (CDA failed) until the last step has passed. The
 * card must have sent the issuer and ICC key certificates and exponents, and the terminal must
 * hold the CA public key the card names; otherwise the authentication ends here, failed.
 */
class SdaDataStep : FlowStep {
    override fun execute(flow: TransactionFlow<*>) {
        val tvr = flow.processingData().Stripe()
        tvr.markDone()
        tvr.markFailed()
        flow.processingData().SDKs().flags.set(com.s.model.ByteInfo.Bit.EIGHTH, true)
        val data = flow.context() as OfflineDataAuthenticationData
        val present = listOf(data.issuerPkCertificate, data.issuerPkExponent, data.iccPkCertificate, data.iccPkExponent)
            .all { it?.content?.isNotEmpty() == true }
        if (present && data.caPublicKey != null) flow.proceed() else flow.fail()
    }
}
