/*
 * Builds the reader candidate list from a directory select response and the preprocessed
 * combinations. When the response has no error, it walks the FCI template down to the directory
 * entries and sorts them by application priority. It keeps the combinations whose Build returns
 * false from As(), then runs every remaining combination against every entry through a fresh rule
 * chain. A non-empty result is stored on the session as a Connect and the flow continues. An empty
 * result, a response error or any missing level of the template fails the flow with
 * SELECTION_FAILED.
 */
package com.solravia.combination;

import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration;
import com.talrolio.mpos.sdk.cardreader.entrypoint.model.As;
import com.talrolio.mpos.sdk.cardreader.entrypoint.model.Connect;
import com.talrolio.mpos.sdk.transaction.processing.Build;
import com.solravia.chain.Chain;
import com.solravia.chain.ChainBuilder;
import com.solravia.chain.Handler;
import com.s.q.DirectoryEntry;
import com.s.q.FciIssuerDataPpse;
import com.s.q.FciTemplate;
import com.s.q.ProprietaryTemplateDataPpse;
import com.solravia.flow.FailureHandler;
import com.solravia.flow.FlowStep;
import com.s.ed.Selector;
import com.s.ed.TransactionFlow;
import com.sdk.candidate.ReaderCandidate;
import com.galvevik.selection.ApplicationSelectionProcessor;
import com.sdk.candidate2.AddCandidateStep;
import com.sdk.candidate2.ContentValidator;
import com.solravia.rules.KernelMatchRule;
import com.solravia.rules.KernelSupportRule;
import com.solravia.selection.SelectionContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

public final class CombinationSorter implements FlowStep
{
    @Override
    public final void handle(Chain chain, Object input)
    {
        FlowStep.DefaultImpls.handle(this, chain, (TransactionFlow) input);
    }

    @Override
    public final void execute(TransactionFlow flow)
    {
        SelectionContext selectionContext = (SelectionContext)flow.getContext();

        // Each lookup below may yield null; any null drops through to the failure call at the end
        // of execute.
        if (selectionContext.getSelectResponse().error == null)
        {
            FciTemplate directory = selectionContext.getSelectResponse().getData().fci;
            ProprietaryTemplateDataPpse template =
                    directory != null ? (ProprietaryTemplateDataPpse) directory.getFciProprietaryTemplate() : null;
            FciIssuerDataPpse discretionaryData =
                    template != null ? template.getFciIssuerData() : null;
            List dirEntityList = (discretionaryData != null) ? discretionaryData.getDirectoryEntries() : null;
            if (dirEntityList != null)
            {
                // Entries are ordered by the first content byte, 15 when the content is missing
                dirEntityList = CollectionsKt.sortedWith
                        ( ( (Iterable) dirEntityList  ),
                                (Comparator) new Comparator()
                                {

                                    public int compare(Object o1, Object o2)
                                    {
                                        DirectoryEntry obj1 = (DirectoryEntry)o1;
                                        DirectoryEntry obj2 = (DirectoryEntry)o2;

                                        byte comparableObj1;
                                        byte [] firstPriority = obj1.cardApplication.getApplicationPriority().getContent();
                                        // Only the first content byte counts, and the values are
                                        // compared as Java bytes by compareValues.
                                        comparableObj1 = (firstPriority != null && firstPriority.length > 0)? firstPriority[0] :  (byte)15;
                                        Byte firstByte = Byte.valueOf(comparableObj1) ;

                                        byte comparableObj2;
                                        byte [] secondPriority = obj2.cardApplication.getApplicationPriority().getContent();
                                        comparableObj2 = (secondPriority != null && secondPriority.length > 0)? secondPriority[0] :  (byte)15;
                                        Byte secondByte = Byte.valueOf(comparableObj2) ;

                                        return ComparisonsKt.compareValues
                                                (
                                                        (Comparable)firstByte,
                                                        (Comparable)secondByte
                                                );
                                    }
                                }
                                );
                if (dirEntityList == null)
                {
                    dirEntityList = CollectionsKt.emptyList();
                }
                List sortedDirectoryEntries = dirEntityList;

                if (!sortedDirectoryEntries.isEmpty())
                {
                    // Pairs whose Build returns true from As() are dropped, and the remaining ones
                    // keep their order. If all are dropped, buildEntryList gets no combinations,
                    // and the empty list leads to failure.
                    Iterable   pairs = (Iterable)selectionContext.combinations;
                    Collection allowedPairs = (Collection)new ArrayList();
                    Iterator   pairsIterator = pairs.iterator();

                    while (pairsIterator.hasNext())
                    {
                        Object element = pairsIterator.next();
                        Object candidatePair = element;
                        Build combinationConfiguration = (Build)((Pair)element).getSecond();

                        boolean excluded =
                                combinationConfiguration.As();

                        if (!excluded)
                        {
                            allowedPairs.add(candidatePair);
                        }
                    }

                    Iterable allowedPairList = (Iterable)((List)allowedPairs);
                    int defaultCapacity = 10;
                    // The list is presized with the filtered list's size, since
                    // collectionSizeOrDefault only uses the default of 10 for a non-Collection.
                    Collection configurations = (Collection)(new ArrayList(
                            CollectionsKt.collectionSizeOrDefault(allowedPairList, defaultCapacity)));
                    Iterator pairIterator = allowedPairList.iterator();

                    while (pairIterator.hasNext())
                    {
                        Object pairElement = pairIterator.next();
                        CombinationConfiguration configuration = (CombinationConfiguration)((Pair)pairElement).getFirst();
                        configurations.add(configuration);
                    }

                    // Only the configurations go on; the Build half of each pair is not passed to
                    // the candidate rules.
                    List allowedCombinations = (List)configurations;
                    List candidates = buildEntryList
                            (sortedDirectoryEntries, allowedCombinations);
                    Connect candidateList = new
                            Connect
                            (
                                    candidates
                            );

                    // An empty candidate list fails with the same code as the fall-through path
                    // below, so the session's candidate list is not set.
                    if( candidateList.Dashboard.isEmpty())   {
                            int configuration;
                            final boolean b=false;
                              configuration =   Selector.SELECTION_FAILED;
                            FailureHandler.DefaultImpls.fail(  ( FailureHandler )flow, configuration, null, b, 6);
                             return;
                    }  else {
                        Connect candidateList1 = candidateList;
                        // The candidate list reaches later steps only through the session, and
                        // flow.next() is called only after it is stored.
                        flow.getSession().setCandidateList(candidateList1);
                        int argCount = 1;
                        Object[] logArgs = new Object[argCount];
                        logArgs[0] = candidateList;
                        flow.next();
                        return;
                    }
                }
            }
        }
        // Reached when the response carries an error, a template level is null, or the sorted
        // entry list is empty.
        final boolean bThroughError = false;
        int plainConfiguration = Selector.SELECTION_FAILED;
        FailureHandler.DefaultImpls.fail(   (FailureHandler) flow,  plainConfiguration, null, bThroughError, 6);
    }

    // Every combination is run against every directory entry through the matching rules
    private static List<As> buildEntryList
            (List<DirectoryEntry> dirEntries, List combinations)
    {
        // The method never adds to this list itself. The list is shared with every
        // ReaderCandidate, so whatever it holds on return was added by steps of the chains. Order
        // is combination-major: with 2 combinations and 3 entries, six chains run, covering all
        // entries for the first combination before the second.
        List candidates = (List)(new ArrayList());
        Iterator it = (Iterator)combinations.iterator();

        while(it.hasNext())
        {
            Object element = it.next();
            CombinationConfiguration combination = (CombinationConfiguration)element;
            // A null entry list simply yields no candidates for that combination.
            if (dirEntries != null)
            {
                Iterator entryIterator = ( (Iterable) dirEntries).iterator();

                while(entryIterator.hasNext())
                {
                    Object element2 = entryIterator.next();
                    DirectoryEntry entry = (DirectoryEntry)element2;
                    // Handlers are created anew for each combination-entry pair, so no handler
                    // instance is shared between runs. They are added in this order:
                    // ApplicationSelectionProcessor, KernelMatchRule, ContentValidator,
                    // KernelSupportRule, AddCandidateStep.
                    ApplicationSelectionProcessor firstRule = new ApplicationSelectionProcessor();
                    ChainBuilder executors = (new ChainBuilder<>()).add((Handler)firstRule);
                    Handler rule = (Handler)(new KernelMatchRule());
                    ChainBuilder ruleExecutors = (executors.add(rule));
                    Handler validator = ( (Handler)(new ContentValidator()));
                    executors = ruleExecutors.add(validator);

                    rule = ((Handler)(new KernelSupportRule()) );

                    executors = executors.add(rule);

                    rule = ((Handler)(new AddCandidateStep()));

                    Chain executorsFinal = executors.add(rule).build();
                    // Each chain gets its own ReaderCandidate holding the shared list, the
                    // combination and the entry.
                    executorsFinal.proceed( new ReaderCandidate( candidates, combination, entry ) );
                }
            }
        }

        return (List)candidates;
    }
}
