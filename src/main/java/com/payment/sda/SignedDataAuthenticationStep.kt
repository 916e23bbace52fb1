/*
 * When signed dynamic application data is present, runs a five-step nested flow with a fresh
 * OfflineAuthDataFactory as its context. The outer flow proceeds from that flow's completion
 * callback. Otherwise the outer flow proceeds at once.
 */
package com.payment.sda

import com.talrolio.mpos.sdk.core.emv.tlv.Build
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.payment.authentication.SdaDataStep
import com.payment.authentication.SdaResultStep
import com.s.cf.PaymentFlow
import com.payment.flow.FlowStep
import com.payment.flow.StepChainBuilder
import com.s.ed.TransactionFlow
import com.payment.keys.SdaKeyStep
import com.s.ch.OfflineAuthDataFactory
import com.payment.verification.SdaVerificationStep

class SignedDataAuthenticationStep : FlowStep {

    override fun execute(s: TransactionFlow<*>) {
        if (tryGetSignedDynamicApplicationData(s) != null) {
            val steps = StepChainBuilder()
                .add(SdaDataStep())
                .add(SdaKeyStep())
                .add(PaymentFlow())
                .add(SdaVerificationStep())
                .add(SdaResultStep())
                .onComplete {
                    (it as TransactionFlow<*>).proceed()
                }
                .build()
            val factory = OfflineAuthDataFactory()
            s.startSubFlow(factory, steps)
            // Returning here stops the outer flow from also proceeding directly, so it advances
            // only through the completion callback.
            return
        }
        s.proceed()
    }

    /**
     * Returns null when the store has no entry for the tag, which sends execute down the direct
     * proceed path.
     */
    private fun tryGetSignedDynamicApplicationData(data: TransactionFlow<*>): Tlv? {
        val tlv = data.tlvStore()
            .find(Build.SIGNED_DYNAMIC_APPLICATION_DATA.Billing())
        // The array is created but never read.
        arrayOf<Any?>(tlv?.content)
        return tlv
    }
}
