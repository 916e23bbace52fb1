/*
 * Turns a PPSE directory response into an FciIssuerDataPpse holding one DirectoryEntry per
 * application template. parse starts parseEntries at index 0. Each pass finds the first
 * application template in the remaining bytes and reads its ADF name, label, priority, kernel id
 * and extended selection tags. It then drops that template plus its two header bytes and repeats
 * with the next index.
 */
package com.sdk.ppse;

import com.talrolio.mpos.sdk.core.emv.tlv.Build;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.s.q.FciIssuerDataPpse;
import com.s.q.CardApplication;
import com.s.q.DirectoryEntry;
import com.s.w.ResponseParser;
import com.sdk.text.ByteConverter;
import com.sdk.util.TlvUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;

public final class DirectoryEntryParser extends ResponseParser {
    private final String defaultPriority = "";
    /** The tag and (short form) length bytes before each entry's template. */
    private final int entrySpacing = 2;
    /**
     * Fallback priority Tlv, built once, that replaces any entry's priority tag whose content is
     * null.
     */
    private final Tlv defaultTlv;

    public DirectoryEntryParser() {
        this.defaultTlv = new Tlv(Build.APPLICATION_PRIORITY_INDICATOR.Billing(), ByteConverter.toBytes(this.defaultPriority), 0, 0, 12, null);
    }

    @Override
    public final Object parse(byte[] data) {
        List arrayList = new ArrayList();
        parseEntries(data, arrayList, 0);
        return new FciIssuerDataPpse(arrayList);
    }

    private final void parseEntries(byte[] data, List<DirectoryEntry> list, int i) {
        byte[] remaining = data;
        while (true) {
            byte[] template = TlvUtil.findValue(remaining, Build.APPLICATION_TEMPLATE.Billing());
            if (template != null) {
                List<Tlv> tags = TlvUtil.parseTags(template, Build.APPLICATION_DEDICATED_FILE_ADF_NAME.Billing(), Build.APPLICATION_LABEL.Billing(), Build.APPLICATION_PRIORITY_INDICATOR.Billing(), Build.KERNEL_ID.Billing(), Build.EXTENDED_SELECTION.Billing());
                Tlv adfName = findTag(tags, Build.APPLICATION_DEDICATED_FILE_ADF_NAME.Billing());
                Tlv label = findTag(tags, Build.APPLICATION_LABEL.Billing());
                Tlv priority = findTag(tags, Build.APPLICATION_PRIORITY_INDICATOR.Billing());
                if (priority.getContent() == null) {
                    priority = this.defaultTlv;
                }
                CardApplication applicationInfo = new CardApplication(label, priority);
                Tlv kernelId = findTag(tags, Build.KERNEL_ID.Billing());
                Tlv extendedSelection = findTag(tags, Build.EXTENDED_SELECTION.Billing());
                list.add(new DirectoryEntry(adfName, applicationInfo, kernelId, extendedSelection, i));
                int length = template.length;
                // Advancing assumes the template sits at the start of the remaining bytes with a
                // one-byte tag and a one-byte length. For example, 30 remaining bytes holding a
                // 20-byte template leave bytes 22 to 29 for the next pass, while exactly 22 bytes
                // end the loop.
                boolean hasMore = remaining.length > length + this.entrySpacing;
                if (hasMore) {
                    int length2 = remaining.length;
                    Object copyOfRange = ArraysKt.copyOfRange(remaining, length + this.entrySpacing, length2);
                    // The index stored in each DirectoryEntry counts entries in order, starting at
                    // 0.
                    i++;
                    remaining = (byte[]) copyOfRange;
                } else if (!hasMore) {
                    return;
                }
            } else {
                // Finding no template, even on the first pass, ends parsing, and the list returned
                // inside FciIssuerDataPpse is then empty.
                return;
            }
        }
    }
}
