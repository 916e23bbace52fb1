package com.talrolio.mpos.sdk.data.external.readdatarecord;

import com.s.tags.TagEntry;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;

import java.util.ArrayList;
import java.util.List;

/**
 * The PDOL values the merchant's data storage returns: the tags whose values change for the
 * next GET PROCESSING OPTIONS, with their new values.
 */
public final class PdolUpdate {
    private final List<TagEntry> entries;

    public PdolUpdate(List<TagEntry> entries) {
        this.entries = entries != null ? entries : new ArrayList<>();
    }

    /** The entries themselves, shared with the store they came from. */
    public final List<TagEntry> getEntries() {
        return entries;
    }

    /** The entries as data objects, in the order given. */
    public final List<Tlv> export$mpos_sdk_card_reader_offlineRegularRelease() {
        List<Tlv> tlvs = new ArrayList<>();
        for (TagEntry entry : entries) {
            tlvs.add(new Tlv(entry.tag, entry.value));
        }
        return tlvs;
    }

    /** The tags that change. */
    public final List<String> updatedTags$mpos_sdk_card_reader_offlineRegularRelease() {
        List<String> tags = new ArrayList<>();
        for (TagEntry entry : entries) {
            tags.add(entry.tag);
        }
        return tags;
    }

    @Override
    public final String toString() {
        return "PdolUpdate(tags=" + updatedTags$mpos_sdk_card_reader_offlineRegularRelease() + ")";
    }
}
