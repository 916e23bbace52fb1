/*
 * Builds a TlvResult from the processing data's TLV list, keeping only TLVs whose tags are among
 * ten fixed EMV tags. A missing source, payload or TLV list at any level yields an empty list
 * rather than an exception. The filter keeps the input order and any duplicates.
 */
package com.gardatia.card;

import com.talrolio.mpos.sdk.core.emv.tlv.Build;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.gardatia.engine.ResultProducer;
import com.s.ed.TransactionFlow;
import com.gardatia.response.TlvPayload;
import com.gardatia.response.TlvSource;
import com.gardatia.result.TlvResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class TlvTagFilter implements ResultProducer {
    /**
     * The lookup list of ten tag strings, taken from Build entries through Billing(); built once
     * per instance and searched linearly for each TLV.
     */
    private final List<String> tagNames = CollectionsKt.listOf(new String[]{Build.CRYPTOGRAM_INFORMATION_DATA.Billing(), Build.APPLICATION_CRYPTOGRAM.Billing(), Build.APPLICATION_FILE_LOCATOR_AFL.Billing(), Build.SIGNED_DYNAMIC_APPLICATION_DATA.Billing(), Build.OFFLINE_BALANCE_FOR_D_PAS.Billing(), Build.TRACK_2_EQUIVALENT_DATA.Billing(), Build.APPLICATION_PRIMARY_ACCOUNT_NUMBER_PAN_SEQUENCE_NUMBER.Billing(), Build.APPLICATION_EFFECTIVE_DATE.Billing(), Build.APPLICATION_VERSION_NUMBER_CARD.Billing(), Build.PAYMENT_ACCOUNT_REFERENCE.Billing()});

    @Override
    public final Object produce(TransactionFlow flow) {
        List<Tlv> tlvList;
        TlvPayload payload;
        TlvSource tlvExtractor = flow.getProcessingData().at;
        // The short-circuit assignments stop at the first null, so the later steps are never
        // dereferenced on a null.
        if (tlvExtractor == null || (payload = tlvExtractor.getPayload()) == null || (tlvList = payload.tlvs) == null) {
            tlvList = CollectionsKt.emptyList();
        }
        // The result can be empty, either because no TLVs were available or because none carry a
        // listed tag.
        List<Tlv> filtered = filterByTags(tlvList, tagNames);
        ProcessingData businessLogic = flow.getProcessingData();
        // The result is paired with the same ProcessingData the TLVs came from.
        return new TlvResult(businessLogic, filtered);
    }

    // Keeps only the TLVs whose tag is one of the given tags.
    private static List<Tlv> filterByTags(List<Tlv> tlvs, List<String> tags) {
        // The list is iterated as raw objects, and each element is cast back to Tlv for its tag.
        Iterable<Tlv> items = (Iterable) tlvs;
        Collection destination = new ArrayList();
        for (Object element : items) {
            Tlv it = (Tlv) element;
            // An exact string match is required, so a tag written in a different case or form is
            // dropped.
            if (tags.contains(it.getTag())) {
                destination.add(element);
            }
        }
        // A new ArrayList is returned, so later changes to the input list do not affect it.
        return (List) destination;
    }
}
