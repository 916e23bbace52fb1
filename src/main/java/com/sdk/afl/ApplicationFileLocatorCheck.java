/*
 * TLV check that turns the AFL into read-record parameters for the flow. findTlv supplies the AFL
 * stored in the AflContext, or an empty AFL TLV. onTlvAccepted splits the content into four-byte
 * entries and stores one RecordParameter per entry in the context before the base acceptance runs.
 * onComplete ends card reading, asks the UI to show that the card was read and can be removed, and
 * finishes the flow.
 */
package com.sdk.afl;

import android.os.SystemClock;

import com.talrolio.mpos.sdk.core.emv.tlv.Tags;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;
import com.s.ed.TransactionFlow;
import com.sdk.records.AflContext;
import com.app.records.RecordParameter;
import com.sdk.tlvcheck.TlvCheck;
import com.sdk.ui.UiFlow;
import com.sdk.util.ByteUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;

public final class ApplicationFileLocatorCheck extends TlvCheck<AflContext> {
    public ApplicationFileLocatorCheck() {
        super(null, null, 3);
    }

    /*
     * Uses the AFL already held by the context, otherwise an empty AFL TLV.
     */
    @Override
    @NotNull
    public final Tlv findTlv(@NotNull TransactionFlow<AflContext> flow) {
        // A context without an AFL still yields a TLV, so the check goes on with empty content.
        Tlv invoke = flow.getContext().afl;
        if (invoke != null) {
            return invoke;
        } else {
            return new Tlv(Tags.APPLICATION_FILE_LOCATOR_AFL.getTag(), null, 0, 0, 14, null);
        }
    }

    /**
     * Splits the AFL into entries and builds a read record parameter for each of them.
     */
    @Override
    public final void onTlvAccepted(@NotNull Tlv tlv, @NotNull TransactionFlow<AflContext> flow) {
        AflContext building = flow.getContext();
        AflLayout layout = building.layout;
        byte[] contentBytes = tlv.getContent();
        List list5;
        if (contentBytes != null) {
            // The list capacity is the number of whole entries.
            List list1 = new ArrayList(contentBytes.length / layout.sizeShift);
            // Trailing bytes that don't fill a whole entry are dropped. For example, 9 bytes give
            // completeLength 8 and entry starts 0 and 4.
            int completeLength = contentBytes.length - contentBytes.length % layout.sizeShift;
            IntProgression progression = RangesKt.step((IntProgression) RangesKt.until(0, completeLength), layout.sizeShift);
            int first = progression.getFirst();
            int last = progression.getLast();
            int step = progression.getStep();
            // Empty content gives an empty range (first 0, last -1), so the loop body is skipped
            // and the list stays empty.
            if (step >= 0 ? first <= last : first >= last) {
                while (true) {
                    // For example, a first byte of 0x0C gives shortFileIndicator 12 >> 3 = 1.
                    int shortFileIndicator = ByteUtils.toUnsigned(contentBytes[first]) >> layout.sfiShift;
                    // The same byte 0x0C gives (0x0C & 0xF8) | 0x04 = 0x0C; the flag bits are
                    // always set in the reference control parameter.
                    int referenceControlParameter = ByteUtils.toUnsigned(contentBytes[first]) & layout.sfiMask | layout.controlFlags;
                    int startRecord = ByteUtils.toUnsigned(contentBytes[layout.startRecordOffset + first]);
                    int endRecord = ByteUtils.toUnsigned(contentBytes[layout.endRecordOffset + first]);
                    int odaRecordsCount = ByteUtils.toUnsigned(contentBytes[layout.odaCountOffset + first]);
                    list1.add(new RecordParameter(referenceControlParameter, startRecord, endRecord, shortFileIndicator, odaRecordsCount));
                    // The progression's last element is reached exactly because its step equals
                    // the entry size.
                    if (first == last) {
                        break;
                    }

                    first += step;
                }
            }

            list5 = list1;
        } else {
            // Null content leaves an empty parameter list instead of null.
            list5 = CollectionsKt.emptyList();
        }
        // The parameters must be stored before super.onTlvAccepted, because later flow steps may
        // read them from the context.
        building.recordParameters = list5;
        super.onTlvAccepted(tlv, flow);
    }

    @Override
    public final void onComplete(@NotNull Tlv tlv, @NotNull TransactionFlow<AflContext> flow) {
        // Reading ends before the UI request is sent, and the flow is finished last.
        flow.endReading();
        flow.getUiHandler().send((UiFlow) flow, new UiRequest(UiRequest.MessageIdentifier.CARD_READ_OK_REMOVE_CARD, UiRequest.Status.CARD_READ_SUCCESSFULLY, null, null, null, null, null, 124, null));
        flow.finish();
    }

    @Override
    @NotNull
    public final String getName() {
        return "ApplicationFileLocatorCheck";
    }

    public static int elapsedTime() {
        int slot = callCount % 9013532;
        callCount++;
        if (slot != 0) {
            return cachedElapsed;
        }
        cachedElapsed = (int) SystemClock.elapsedRealtime();
        return cachedElapsed;
    }

    public static int callCount = 0;
    public static int cachedElapsed = 0;

}
