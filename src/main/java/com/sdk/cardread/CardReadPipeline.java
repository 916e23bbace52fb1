/*
 * FlowStep that, on execute, builds a handler chain for reading a card and hands it to the
 * FlowController. The controller runs the chain together with the CardReadState produced by the
 * stored factory. handle delegates to FlowStep's default implementation after casting the payload
 * to FlowController.
 */
package com.sdk.cardread;

import com.sdk.flow.FlowController;
import com.sdk.flow.FlowStep;
import com.sdk.flow.StateFactory;

public final class CardReadPipeline implements FlowStep {
    private final StateFactory<CardReadState> stateFactory;

    /**
     * The private constructor lets a different state factory be injected; the public one always
     * supplies CardReadStateFactory.
     */
    private CardReadPipeline(StateFactory<CardReadState> finishCommand) {
        this.stateFactory = finishCommand;
    }

    @Override
    public final void handle(com.sdk.chain.Chain next, Object o) {
        FlowStep.DefaultImpls.handle(this, next, (FlowController) o);
    }

    public CardReadPipeline() {
        this((StateFactory) new CardReadStateFactory());
    }

    @Override
    public final void execute(final FlowController flowController) {
        // Handlers are appended in this order: FinishStep, UiRequestStep, PrepareReadStep,
        // StartReadStep.
        com.sdk.flow.HandlerChain connectBuilder = new com.sdk.flow.HandlerChain<>().then((com.sdk.chain.Handler) new com.sdk.readsteps.FinishStep()).then((com.sdk.chain.Handler) new com.sdk.readsteps.UiRequestStep()).then((com.sdk.chain.Handler) new com.sdk.readsteps.PrepareReadStep()).then((com.sdk.chain.Handler) new com.sdk.readsteps.StartReadStep());
        flowController.runChain(this.stateFactory, (com.sdk.chain.Chain) connectBuilder);
    }
}
