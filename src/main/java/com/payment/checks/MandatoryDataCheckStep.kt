/*
 * Runs a mandatory-tag check for one tag as a nested flow over the payment context's card data.
 * The outer flow resumes once that nested flow completes.
 */
package com.payment.checks

import com.talrolio.mpos.sdk.core.emv.tlv.Build
import com.payment.context.PaymentContext
import com.payment.flow.FlowStep
import com.payment.flow.SimpleStepContext
import com.payment.flow.StepChainBuilder
import com.s.ed.TransactionFlow
import com.payment.validation.MandatoryCheckTagValidationStep
import kotlin.ranges.IntRange

/**
 * Class responsible for validation data existence to perform transaction(mandatory data).
 */
class MandatoryDataCheckStep(
    private val builder: Build,
    private val range: IntRange?
) : FlowStep {

    /**
     * Passes a null range, so the validation step and its base check receive no range.
     */
    constructor(builder: Build) : this(builder, null)

    override fun execute(s: TransactionFlow<*>) {
        s.startSubFlow(
            SimpleStepContext((s.context() as PaymentContext).cardData),
            StepChainBuilder()
                .add(
                    MandatoryCheckTagValidationStep(
                        builder,
                        range
                    )
                )
                .onComplete { s.resume() }
                .build()
        )
    }

}
