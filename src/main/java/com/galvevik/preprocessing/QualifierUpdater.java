/*
 * Turns each pair's Build flags into qualifier requests. For every pair whose Build returns
 * qualifiers from Connect(), a true SDKs(), Dashboard() or Billing() leads to Billing(true) when
 * the qualifiers are reader offline only, and to an online cryptogram request otherwise. A true
 * Terminal() requests CVM. Pairs without qualifiers are skipped, and flags are only ever set here,
 * never cleared.
 */
package com.galvevik.preprocessing;

import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers;
import com.talrolio.mpos.sdk.transaction.processing.Build;
import com.talrolio.mpos.sdk.transaction.processing.Dashboard;
import com.solravia.chain.Chain;
import com.solravia.flow.FlowStep;
import com.s.ed.TransactionFlow;

import java.util.Iterator;

import kotlin.Pair;

public final class QualifierUpdater implements FlowStep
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
        Iterable pairs = (Iterable)preProcessing.Dashboard;
        Iterator iterator;

        for(iterator = pairs.iterator(); iterator.hasNext(); )
        {
            Object element = iterator.next();
            Build indicators = (Build)((Pair)element).getSecond();
            TerminalTransactionQualifiers qualifiers = indicators.Connect();
            if (qualifiers != null)
            {
                // second is the same Build as indicators, read again through getSecond.
                Build second = (Build)((Pair)element).getSecond();
                if (second.SDKs() || second.Dashboard())
                {
                    if (qualifiers.isReaderOfflineOnly())
                    {
                        second.Billing(true);
                    }
                    else
                    {
                        qualifiers.setOnlineCryptogramRequired(true);
                    }
                }

                if (second.Billing())
                {
                    if (qualifiers.isReaderOfflineOnly())
                    {
                        second.Billing(true);
                    }
                    else
                    {
                        qualifiers.setOnlineCryptogramRequired(true);
                    }
                }

                // CVM is requested independently of the online checks above, so a pair can end up
                // with both requests set.
                if (second.Terminal())
                {
                    qualifiers.setCvmRequired(true);
                }
            }
        }

        flow.getContext();
        flow.next();
    }
}
