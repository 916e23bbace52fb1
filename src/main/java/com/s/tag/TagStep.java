package com.s.tag;

import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag;
import com.s.flow.FixedContextFactory;
import com.s.flow.PipelineBuilder;
import com.s.flow.Step;
import com.s.ed.TransactionFlow;
import com.s.pipeline.Pipeline;
import com.s.pipeline.Stage;

import kotlin.ranges.IntRange;

/**
 * Checks one tag against a length range in its own sub-flow; an accepted tag completes it,
 * otherwise ApplicationCryptogramRequestStep declines.
 */
public final class TagStep implements Step {
    private final EmvTag tag;
    private final IntRange range;

    public TagStep(EmvTag tag, IntRange range) {
        this.tag = tag;
        this.range = range;
    }

    @Override
    public final void execute(Pipeline pipeline, Object context) {
        Step.DefaultImpls.execute(this, pipeline, (TransactionFlow) context);
    }

    @Override
    public final void process(TransactionFlow transactionFlow) {
        Pipeline pipeline = (Pipeline) new PipelineBuilder()
                .add((Stage) new TVRFlowValidationTagStep(this.tag, this.range))
                .add((Stage) new ApplicationCryptogramRequestStep());
        // The sub-flow reuses the parent's context object, so both steps see the same card data.
        transactionFlow.startSubFlow(new FixedContextFactory(transactionFlow.context()), pipeline);
    }
}
