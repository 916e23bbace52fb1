/*
 * Decides whether preprocessing stops here or continues. It reads the list of
 * configuration-and-Build pairs from the Dashboard context and ends the flow when the list is
 * empty or when every pair's Build returns true from As(). If any pair returns false, control
 * passes to the next step instead. The step only reads the pairs, so earlier steps must have
 * filled the list, or the flow ends here.
 */
package com.galvevik.preprocessing;

import com.talrolio.mpos.sdk.transaction.processing.Build;
import com.talrolio.mpos.sdk.transaction.processing.Dashboard;
import com.solravia.chain.Chain;
import com.solravia.flow.FlowStep;
import com.s.ed.TransactionFlow;

import java.util.Collection;
import java.util.Iterator;

import kotlin.Pair;

public final class CombinationAvailabilityCheck implements FlowStep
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
        Iterable  parent = (Iterable)preProcessing.Dashboard;
        boolean result;

        // True when there is no entry or every entry is flagged
        if (parent instanceof Collection && ((Collection)parent).isEmpty())
        {
            result = true;
        }
        else
        {
            Iterator iterator = parent.iterator();

            while(true)
            {
                if (!iterator.hasNext())
                {
                    result = true;
                    break;
                }

                Object next = iterator.next();
                Object element = next;
                Build indicators = (Build)((Pair)element).
                        getSecond();
                // The first false stops the scan early: for flags true, true, false the loop stops
                // at the third pair and the flow continues.
                if (!indicators.As())
                {
                    result = false;
                    break;
                }
            }
        }

        if (result)
        {
            flow.end();
        }
        else
        {
            flow.getContext();
            flow.next();
        }
    }
}
