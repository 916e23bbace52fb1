/*
 * Flow step that joins the AflContext TLVs with the processing data TLVs and checks that no tag
 * occurs twice. It advances the flow when all tags are distinct, and otherwise fails it with
 * Selector.SECOND.
 */
package com.sdk.afl;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.sdk.chain.Chain;
import com.sdk.flow.FailableFlow;
import com.sdk.flow.FlowStep;
import com.s.ed.Selector;
import com.s.ed.TransactionFlow;
import com.sdk.records.AflContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Flow step asserting that the provided TLVs contain only unique tags.
 */
public final class UniqueTagsCheck implements FlowStep {

    /**
     * generic & parameterized java compatibility.
     */
    @Override
    public final void handle(@NotNull Chain chain, @NotNull Object flow) {
        FlowStep.Defaults.handle(this, chain, (TransactionFlow) flow);
    }

    @Override
    public final void execute(@NotNull TransactionFlow flow) {
        // The context TLVs come first in the combined list, followed by the processing-data TLVs.
        Iterable<Tlv> tlvs = (Iterable<Tlv>) CollectionsKt.plus(
                (Collection) ((AflContext) flow.getContext()).tlvs,
                (Iterable) flow.getProcessingData().getTlvs());
        List<String> tagsAsString = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tlvs, 10));
        for (Tlv tlv : tlvs) {
            tagsAsString.add(tlv.getTag());
        }
        Set<String> seen = new LinkedHashSet<>();
        List<String> uniqueTags = new ArrayList<>();
        for (String tag : tagsAsString) {
            // Set.add returns false for a tag already seen, so the list receives each repeated
            // occurrence.
            if (!seen.add(tag)) {
                uniqueTags.add(tag);
            }
        }
        // The set keeps one entry per tag, so any repeat makes it shorter than the list. For
        // example, tags 9F02, 5A, 9F02 give 2 against 3, and the flow fails.
        boolean check = tagsAsString.size() == seen.size();
        if (check) {
            flow.next();
        } else {
            FailableFlow.Defaults.fail((FailableFlow) flow, Selector.SECOND, null, false, 6);
        }
    }
}
