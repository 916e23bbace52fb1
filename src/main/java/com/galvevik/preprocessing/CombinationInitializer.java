/*
 * Builds the working list that later preprocessing steps iterate. For each
 * CombinationConfiguration in the context's Billing collection, it appends a Pair of that
 * configuration and a fresh Build to the context's Dashboard list, then moves the flow on. Pairs
 * keep the configuration order. Later steps read the configuration with getFirst and the Build
 * with getSecond.
 */
package com.galvevik.preprocessing;

import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration;
import com.talrolio.mpos.sdk.transaction.processing.Build;
import com.talrolio.mpos.sdk.transaction.processing.Dashboard;
import com.solravia.chain.Chain;
import com.solravia.flow.FlowStep;
import com.s.ed.TransactionFlow;

import java.util.Iterator;

import kotlin.TuplesKt;

public final class CombinationInitializer implements FlowStep
{
    @Override
    public final void handle(Chain chain, Object input)
    {
        FlowStep.DefaultImpls.handle(this, chain, (TransactionFlow) input);
    }

    @Override
    public final void execute(TransactionFlow flow)
    {
        Dashboard preProcessing = (Dashboard)flow.getContext();
        preProcessing.Billing();
        Iterator iterator = preProcessing.Billing.iterator();

        // Each configured combination is paired with indicators built from their defaults
        while(iterator.hasNext())
        {
            CombinationConfiguration configuration =
                    (CombinationConfiguration)iterator.next();
            // Pairs are appended without clearing the list, so running the step twice on one
            // context would give two pairs per configuration.
            preProcessing.Dashboard.add(TuplesKt.to( configuration,
                                            ( new Build(null, false, false, false,
                                                    false, false, 63, null) )
                                           )
                              );
        }

        flow.next();
    }
}
