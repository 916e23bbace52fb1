/*
 * Compares each configuration's reader contactless transaction limit with the authorized amount
 * from the context's Build. Once the amount reaches the limit, it calls Billing(true) on that
 * pair's Build. Configurations without a limit are skipped, the flag is never cleared here, and
 * the flow moves on after every pair has been checked.
 */
package com.galvevik.preprocessing;

import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration;
import com.talrolio.mpos.sdk.transaction.processing.Build;
import com.talrolio.mpos.sdk.transaction.processing.Dashboard;
import com.s.money.Money;
import com.solravia.chain.Chain;
import com.solravia.flow.FlowStep;
import com.s.ed.TransactionFlow;

import java.util.Iterator;

import kotlin.Pair;

public final class TransactionLimitCheck implements FlowStep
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
        Dashboard that = (Dashboard)flow.getContext();
        Iterator collectionItr = that.Dashboard.iterator();

        while (collectionItr.hasNext())
        {
            Object elm = collectionItr.next();
            CombinationConfiguration combination =
                    (CombinationConfiguration)((Pair)elm).getFirst();
            Build combinationConfig =
                    (Build)((Pair)elm).getSecond();
            Money limit =
                    combination.getReaderContactlessTransactionLimit();
            // The test is inclusive like the CVM check: a limit of 100.00 and an amount of 100.00
            // set the flag.
            if (limit != null && limit.getAmount().compareTo
                    (that.Build.getAmountAuthorized().getAmount()) <= 0)
            {
                combinationConfig.Billing(true);
            }
        }
        flow.next();
    }
}
