/*
 * Gives each pair's Build its own starting set of terminal transaction qualifiers. For every pair,
 * it takes the configuration's qualifiers, applies changes to the object returned by copy(), and
 * hands that object to the Build through Dashboard(...). The configuration's own object is not
 * modified here. Configurations without qualifiers leave their Build untouched, and the flow
 * continues in every case.
 */
package com.galvevik.preprocessing;

import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration;
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers;
import com.talrolio.mpos.sdk.transaction.processing.Build;
import com.talrolio.mpos.sdk.transaction.processing.Dashboard;
import com.solravia.chain.Chain;
import com.solravia.flow.FlowStep;
import com.s.ed.TransactionFlow;

import java.util.Iterator;

import kotlin.Pair;

public final class QualifierInitializer implements FlowStep
{
    @Override
    public final void handle(Chain chain, Object input)
    {
        FlowStep.DefaultImpls.handle(this, chain, (TransactionFlow) input);
    }

    @Override
    public final void execute(TransactionFlow getTransactionFlow)
    {
        Dashboard tagData = (Dashboard)getTransactionFlow.getContext();
        Iterable cardApplicationList = tagData.Dashboard;
        Iterator iterator = cardApplicationList.iterator();

        while(iterator.hasNext())
        {

            Pair config_build  = (Pair)iterator.next();
            CombinationConfiguration combinationConfiguration  =
                    (CombinationConfiguration)config_build.getFirst();
            Build terminalTransactionQualifiers  =
                    (Build)((Pair)config_build).getSecond();
            TerminalTransactionQualifiers cardApplication = combinationConfiguration.getTerminalTransactionQualifiers();
            // Works on a copy with CVM and online cryptogram requests cleared
            if (cardApplication != null)
            {
                TerminalTransactionQualifiers transactionQualifiers  =
                        cardApplication.copy();
                // Clearing both here means each request starts false on this object, whatever the
                // configuration holds. Either one is true afterwards only if a later call sets it
                // again.
                transactionQualifiers.setCvmRequired(false);
                transactionQualifiers.setOnlineCryptogramRequired(false);

                terminalTransactionQualifiers.Dashboard
                        (transactionQualifiers);
            }
        }

        getTransactionFlow.getContext();
        getTransactionFlow.next();
    }
}
