/*
 * Handles a found application file locator entry by running a nested chain of four tag range
 * checks over the same record context. The outer flow finishes only after that chain completes.
 * lookup supplies the entry that the base step examines.
 */
package com.payment.afl

import com.talrolio.mpos.sdk.core.emv.tlv.Build
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.payment.flow.SimpleStepContext
import com.payment.flow.StepChainBuilder
import com.s.ed.TransactionFlow
import com.payment.records.RecordContext
import com.payment.steps.TlvCheckStep
import com.payment.tags.TagRangeStep

class ApplicationFileLocatorStep : TlvCheckStep<RecordContext>() {

    override fun onTlvFound(tlv: Tlv, s: TransactionFlow<RecordContext>) {
        // The nested context wraps the outer flow's own context, so the steps see the same
        // records. The steps run in the order they are added.
        s.startSubFlow(
            SimpleStepContext(s.context()),
            StepChainBuilder()
                .add(TagRangeStep(Build.TRACK_2_EQUIVALENT_DATA, track2Range))
                .add(
                    TagRangeStep(
                        Build.APPLICATION_PRIMARY_ACCOUNT_NUMBER_PAN_SEQUENCE_NUMBER,
                        panSequenceRange
                    )
                )
                .add(TagRangeStep(Build.APPLICATION_EFFECTIVE_DATE, effectiveDateRange))
                .add(TagRangeStep(Build.APPLICATION_VERSION_NUMBER_CARD, versionRange))
                .onComplete { s.finish() }
                .build()
        )
    }

    override fun lookup(s: TransactionFlow<RecordContext>): Tlv {
        // findTlv returns an empty Tlv carrying the tag when nothing matches, so this result is
        // never null.
        return s.context().findTlv(Build.APPLICATION_FILE_LOCATOR_AFL.Billing())
    }

    override fun describe(): String {
        return "ApplicationFileLocatorStep"
    }

    companion object {
        /**
         * The ranges are inclusive, so 0..19 spans twenty positions, while each of the other three
         * holds a single index.
         */
        private val track2Range = 0..19
        private val panSequenceRange = 1..1
        private val effectiveDateRange = 3..3
        private val versionRange = 2..2
    }

}
