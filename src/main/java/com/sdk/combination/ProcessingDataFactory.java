/*
 * Builds a Dashboard from the transaction data plus every combination configuration from the
 * configured transaction types that match the transaction's type. The TransactionFlow overload
 * casts to FlowController and reuses the same logic.
 */
package com.sdk.combination;

import com.talrolio.mpos.sdk.cardreader.config.TransactionTypeConfiguration;
import com.talrolio.mpos.sdk.transaction.TransactionData;
import com.talrolio.mpos.sdk.transaction.processing.Dashboard;
import com.sdk.flow.FlowController;
import com.sdk.flow.StateFactory;
import com.galvevik.flow.Driver;
import com.s.ed.TransactionFlow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ProcessingDataFactory implements StateFactory<Dashboard>, Driver<Dashboard> {
    @Override
    public final Dashboard create(TransactionFlow<?> flow) {
        return create((FlowController) flow);
    }

    @Override
    public final Dashboard create(final FlowController flowController) {
        TransactionData transactionData = flowController.getTransactionData();
        List<TransactionTypeConfiguration> transactionTypeConfigurations = flowController.getConfig().getTransactionTypeConfigurations();
        // Types are compared with ==, and configurations are kept in their configured order.
        // Duplicate matching configurations both contribute.
        Collection matching = new ArrayList();
        for (Object element : transactionTypeConfigurations) {
            TransactionTypeConfiguration configuration = (TransactionTypeConfiguration) element;
            if ((configuration.getTransactionType() == flowController.getTransactionData().getType())) {
                matching.add(element);
            }
        }
        List<TransactionTypeConfiguration> transactionTypeConfig = (List) matching;
        Iterable<TransactionTypeConfiguration> iterable = transactionTypeConfig;
        // Combination lists are concatenated in the order of the matching configurations, so
        // duplicates stay. When nothing matches, the Dashboard gets an empty list.
        Collection combinations = new ArrayList();
        for (TransactionTypeConfiguration typeConfiguration : iterable) {
            CollectionsKt.addAll((Collection<? super Object>) combinations, (Iterable<?>) typeConfiguration.getCombinationConfigurations());
        }
        List tlvCombinations = (List) combinations;

        return new Dashboard(transactionData, tlvCombinations);
    }
}
