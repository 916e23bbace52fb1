/*
 * Flow step that copies each TLV exported by the request's PDOL update into the tag store entry
 * with the same tag. TLVs whose tag has no entry are skipped. When dataStorage is null, no copying
 * is done. The flow proceeds in both cases.
 */
package com.s.dk;

import com.s.dg.PdolRequest;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.data.external.readdatarecord.PdolUpdate;
import com.talrolio.mpos.sdk.data.readdatarecord.DataStorage;
import com.s.chain.Chain;
import com.s.flow.FlowStep;
import com.s.ed.TransactionFlow;
import com.s.tags.TagEntry;
import com.s.tags.TagStore;

public final class ApplyPdolUpdateStep implements FlowStep {
    @Override
    public final void handle(Chain chain, Object obj) {
        // Casts the chain payload to a TransactionFlow and passes it to the shared FlowStep
        // default handling.
        FlowStep.DefaultImpls.handle(this, chain, (TransactionFlow) obj);
    }

    @Override
    public final void process(TransactionFlow delegate) {
        DataStorage dataStorage = ((PdolRequest) delegate.getContext()).dataStorage;
        if (dataStorage != null) {
            TagStore tagStore = ((PdolRequest) delegate.getContext()).getTags();
            PdolUpdate pdolUpdate = dataStorage.Dashboard;
            for (Tlv tlv : pdolUpdate.export$mpos_sdk_card_reader_offlineRegularRelease()) {
                // Only existing entries are overwritten; the store gains no new tags here.
                TagEntry entry = tagStore.find(tlv.getTag());
                if (entry != null) {
                    entry.value = tlv.getContent();
                }
            }
            final Object[] updatedTags = {pdolUpdate.updatedTags$mpos_sdk_card_reader_offlineRegularRelease()};
        }
        delegate.proceed();
    }
}
