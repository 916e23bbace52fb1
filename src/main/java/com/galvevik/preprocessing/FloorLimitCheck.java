/*
 * Checks each pair's authorized amount against a floor limit. It prefers the configuration's
 * reader contactless floor limit and falls back to the terminal floor limit only when the reader
 * has none. When the amount is above the chosen limit, markFloorLimitExceeded updates the pair's
 * Build depending on whether its qualifiers are reader offline only. Pairs with neither limit are
 * skipped, and the flow moves on after all pairs are checked.
 */
package com.galvevik.preprocessing;

import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration;
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers;
import com.talrolio.mpos.sdk.transaction.processing.Build;
import com.talrolio.mpos.sdk.transaction.processing.Dashboard;
import com.s.money.Money;
import com.solravia.chain.Chain;
import com.solravia.flow.FlowStep;
import com.s.ed.TransactionFlow;

import java.util.Iterator;

import kotlin.Pair;

public final class FloorLimitCheck implements FlowStep
{
    @Override
    public final void handle(Chain chain, Object input)
    {
        FlowStep.DefaultImpls.handle(this, chain, (TransactionFlow) input);
    }

    @Override
    public final void execute(TransactionFlow flow)
    {
        flow.getTransactionData();
        Dashboard preProcessing = (Dashboard)flow.getContext();
        Iterator iterator = preProcessing.Dashboard.iterator();

        while(iterator.hasNext())
        {
            Object element = iterator.next();
            CombinationConfiguration configuration = (CombinationConfiguration)((Pair)element).getFirst();
            Build indicators = (Build)((Pair)element).getSecond();
            Money readerFloorLimit = configuration.getReaderContactlessFloorLimit();
            Money terminalFloorLimit = configuration.getTerminalFloorLimit();
            // The terminal floor limit is only used when the reader has none
            if (readerFloorLimit == null)
            {
                if (terminalFloorLimit != null && terminalFloorLimit.getAmount().compareTo
                        (preProcessing.Build.getAmountAuthorized().getAmount()) < 0)
                {
                    markFloorLimitExceeded(indicators);
                }
            }
            else if (readerFloorLimit.getAmount().compareTo
                   (preProcessing.Build.getAmountAuthorized().getAmount()) < 0)
            {
                markFloorLimitExceeded(indicators);
            }
        }

        flow.next();
    }

    /**
     * If the qualifiers are absent or not reader offline only, this requests an online cryptogram
     * on the qualifiers when they are present and calls Connect(true). Otherwise it calls
     * Billing(true) and leaves the qualifiers unchanged.
     */
    private static void markFloorLimitExceeded(Build indicators)
    {
        TerminalTransactionQualifiers qualifiers = indicators.Connect();
        if (qualifiers == null || !qualifiers.isReaderOfflineOnly())
        {
            qualifiers = indicators.Connect();
            if (qualifiers != null)
            {
                qualifiers.setOnlineCryptogramRequired(true);
            }

            indicators.Connect(true);
        }
        else
        {
            indicators.Billing(true);
        }

    }
}
