/*
 * Creates the SelectionContext for the candidate sub-chain from the session's preprocessing
 * result, passing its list of configuration-and-Build pairs.
 */
package com.solravia.candidates;

import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration;
import com.solravia.flow.ContextFactory;
import com.s.ed.TransactionFlow;
import com.solravia.selection.SelectionContext;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class CandidateContextFactory
        implements ContextFactory
{
    @Override
    public final Object create(
            TransactionFlow transactionFlowState
    )  {
        com.talrolio.mpos.sdk.transaction.processing.Dashboard preProcessing = transactionFlowState.getSession().preProcessingResult;
        List<Pair<CombinationConfiguration, com.talrolio.mpos.sdk.transaction.processing.Build>> paymentSequenceList;
        // A missing preprocessing result or a null pair list becomes an empty list, so
        // SelectionContext is never given null.
        if (preProcessing == null || (paymentSequenceList = preProcessing.Dashboard) == null) {
            paymentSequenceList = CollectionsKt.emptyList();
        }
        return new SelectionContext(paymentSequenceList, (byte) 0);
    }
}
