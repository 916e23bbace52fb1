package com.s.tag;

import com.s.card.CardData;
import com.s.flow.OutcomeHandler;
import com.s.ed.Selector;
import com.s.flow.Step;
import com.s.ed.TransactionFlow;
import com.s.pipeline.Pipeline;

/**
 * In TagStep's sub-flow this runs when TVRFlowValidationTagStep proceeds instead of completing; it
 * refreshes card state, then declines.
 */
public final class ApplicationCryptogramRequestStep implements Step {
    @Override
    public final void execute(Pipeline pipeline, Object context) {
        Step.DefaultImpls.execute(this, pipeline, (TransactionFlow) context);
    }

    @Override
    public final void process(TransactionFlow transactionFlow) {
        ((CardData) transactionFlow.context()).state.refresh();
        OutcomeHandler.DefaultImpls.decline((OutcomeHandler) transactionFlow, Selector.SECOND, null, false, 6);
    }
}
