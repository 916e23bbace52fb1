/*
 * Flow step that starts a PDOL sub-flow instead of proceeding when the kernel has updateRequested
 * set. The sub-flow's data comes from the terminal factory. Its chain validates the record length,
 * reads the record, stores it, and then applies the PDOL update to the tags.
 */
package com.s.session;

import com.s.core.Kernel;
import com.s.chain.Chain;
import com.s.chain.Link;
import com.s.flow.ChainBuilder;
import com.s.flow.DataFactory;
import com.s.flow.FlowStep;
import com.s.ed.TransactionFlow;
import com.s.dg.PdolRequest;
import com.s.dg.TerminalAdapter;
import com.s.dk.ApplyPdolUpdateStep;
import com.s.steps.ReadRecordStep;
import com.s.steps.StoreRecordStep;
import com.s.steps.ValidateRecordStep;
import com.s.validation.Validator;
import com.s.validators.RecordLengthValidator;

public final class SessionHandler implements FlowStep {
    private final DataFactory<PdolRequest> terminal;

    private SessionHandler(DataFactory<PdolRequest> terminal) {
        this.terminal = terminal;
    }

    @Override
    public final void handle(Chain chain, Object obj) {
        FlowStep.DefaultImpls.handle(this, chain, (TransactionFlow) obj);
    }

    public SessionHandler() {
        // Default wiring uses TerminalAdapter; the private constructor accepts any PdolRequest
        // factory.
        this((DataFactory) new TerminalAdapter());
    }

    @Override
    public final void process(TransactionFlow delegate) {
        Object updateFlag = ((Kernel) delegate.getContext()).updateRequested;
        if (((Boolean) updateFlag).booleanValue()) {
            // This branch does not call proceed itself; the sub-flow takes over from here.
            delegate.startSubFlow(this.terminal, (Chain) new ChainBuilder()
                    .add((Link) new ValidateRecordStep((Validator) new RecordLengthValidator()))
                    .add((Link) new ReadRecordStep())
                    .add((Link) new StoreRecordStep())
                    .add((Link) new ApplyPdolUpdateStep()));
        } else {
            delegate.proceed();
        }
    }
}
