/*
 * Selects the cardholder verification path from the TransactionParams held by the FlowController.
 * For an online-PIN transaction whose qualifiers support online PIN, it sets the third flag in the
 * second configuration, records an ONLINE_PIN outcome and completes without running a chain. For
 * online PIN without that support, it runs ReflectiveInvoker and then CvmResultStep. In every
 * other case it runs SignatureStep and then CvmResultStep. Both chains get their state from the
 * stored SignatureAndNoCvmData factory.
 */
package com.sdk.cvm;

import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod;
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters;
import com.sdk.chain.Chain;
import com.sdk.cvmresult.CvmResultStep;
import com.sdk.flags.FlagSet;
import com.sdk.flow.FlowController;
import com.sdk.flow.FlowStep;
import com.sdk.flow.StateFactory;
import com.s.flow.sign.ReflectiveInvoker;
import com.s.flow.sign.SignatureStep;
import com.s.signature.SignatureAndNoCvmData;
import com.sdk.signature.SignatureAndNoCvmDataFactory;

public final class CvmSelectionStep implements FlowStep {
    private final StateFactory<SignatureAndNoCvmData> stateFactory;

    /**
     * The public constructor injects SignatureAndNoCvmDataFactory; the private one allows another
     * factory.
     */
    private CvmSelectionStep(StateFactory<SignatureAndNoCvmData> stateFactory) {
        this.stateFactory = stateFactory;
    }

    @Override
    public final void handle(Chain next, Object o) {
        FlowStep.DefaultImpls.handle(this, next, (FlowController) o);
    }

    public CvmSelectionStep() {
        this((StateFactory) new SignatureAndNoCvmDataFactory());
    }

    @Override
    public final void execute(FlowController flowController) {
        if (((com.s.bf.TransactionParams) flowController.data()).getTransactionHandler().isOnlinePin()) {
            if (((com.s.bf.TransactionParams) flowController.data()).getQualifiers().isOnlinePinSupported()) {
                ((com.s.bf.TransactionParams) flowController.data()).getSecondConfig().flags.set(FlagSet.Position.THIRD, true);
                // The outcome parameters are replaced, not merged, so any earlier outcome values
                // are discarded here.
                flowController.state().outcomeParameters = new OutcomeParameters(null, null, CardholderVerificationMethod.ONLINE_PIN, null, null, null, null, null, null, null, 0, null, 4091, null);
                flowController.complete();
            } else {
                // This branch covers an online-PIN transaction whose qualifiers do not report
                // online-PIN support.
                com.sdk.flow.HandlerChain connectBuilder = new com.sdk.flow.HandlerChain<>().then((com.sdk.chain.Handler) new ReflectiveInvoker()).then((com.sdk.chain.Handler) new CvmResultStep());
                flowController.runChain(stateFactory, (Chain) connectBuilder);
            }
        } else {
            com.sdk.flow.HandlerChain connectBuilder = new com.sdk.flow.HandlerChain<>().then((com.sdk.chain.Handler) new SignatureStep()).then((com.sdk.chain.Handler) new CvmResultStep());
            flowController.runChain(stateFactory, (Chain) connectBuilder);
        }
    }
}
