/*
 * Runs candidate selection as a nested chain whose context comes from a ContextFactory, by default
 * CandidateContextFactory.
 */
package com.solravia.candidates;

import com.solravia.chain.Chain;
import com.solravia.chain.Handler;
import com.solravia.combination.CombinationSorter;
import com.solravia.flow.ContextFactory;
import com.solravia.flow.FlowStep;
import com.solravia.flow.StepChain;
import com.s.ed.TransactionFlow;
import com.solravia.select.DirectorySelectStep;
import com.solravia.selection.SelectionContext;

public final class CandidateListStep implements FlowStep
{
    /**
     * Passed to runChain so the nested steps get a SelectionContext; CombinationSorter casts its
     * context to that type.
     */
    private final ContextFactory<SelectionContext> terminal;

    public CandidateListStep()
    {
        this(new CandidateContextFactory());
    }

    private CandidateListStep(ContextFactory <SelectionContext> terminal)
    {
        this.terminal = terminal;
    }

    @Override
    public final void handle(Chain chain, Object input)
    {
        FlowStep.DefaultImpls.handle(this, chain, (TransactionFlow) input);
    }

    // Runs the directory selection and then the candidate list building as a sub-chain
    @Override
    public final void execute(TransactionFlow flow)
    {
        // A fresh chain is built on each call, adding DirectorySelectStep before
        // CombinationSorter. The sorter reads a select response from its context, so it is placed
        // second.
        StepChain executors = new StepChain<>();
        StepChain chain = executors.add((Handler) new DirectorySelectStep());
        StepChain final_chain = chain.add((Handler) new CombinationSorter());
        flow.runChain(this.terminal, (Chain) final_chain);
    }
}
