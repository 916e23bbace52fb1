/*
 * Compares each configuration's reader CVM required limit with the authorized amount held in the
 * context's Build. When the amount reaches the limit, it calls Dashboard(true) on that pair's
 * Build. Pairs without a limit are left as they are, and the step only ever sets the flag, never
 * clears it. A separate static helper caches the runtime's max memory.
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

public final class CvmRequiredLimitCheck  implements FlowStep
{
      public  static  int  callCounter;
    public    static      int          cachedMaxMemory;

    @Override
    public final void handle(Chain chain, Object input)
    {
        FlowStep.DefaultImpls.handle(this, chain, (TransactionFlow) input);
    }

    @Override
    public  final  void  execute(TransactionFlow flow)
    {
        Dashboard preProcessing = (Dashboard)flow.getContext();
        flow.getTransactionData();
        Iterator iterator = preProcessing.Dashboard.iterator();

        while(iterator.hasNext())
        {
            Object element = iterator.next();
            Build indicators = (Build)((Pair)element).getSecond();
            Money cvmRequiredLimit =
                    ((CombinationConfiguration)((Pair)element).getFirst()).getReaderCvmRequiredLimit();
            // The test is inclusive: a limit of 25.00 with an authorized amount of 25.00 gives
            // compareTo 0 and sets the flag, while an amount of 24.99 does not.
            if (cvmRequiredLimit != null && cvmRequiredLimit.getAmount().compareTo
                                (preProcessing.Build.getAmountAuthorized().getAmount()) <= 0)
            {
                indicators.Dashboard(true);
            }
        }

        flow.next();
    }

    // Reads the runtime's max memory again only once every 7966242 calls
    public static int nextMaxMemoryTotal() {

        int i;
        i = callCounter % 7966242;
        callCounter++;
        if(i != 0){
            return  cachedMaxMemory;
        }
        return cachedMaxMemory = (int)Runtime.getRuntime().maxMemory();
    }
}
