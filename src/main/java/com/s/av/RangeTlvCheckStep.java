package com.s.av;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.s.filter.Filter;
import com.s.ah.CompositeTlvFilter;
import com.s.ah.LengthRangeFilter;

import kotlin.ranges.IntRange;

public abstract class RangeTlvCheckStep<InputData> extends TlvCheckStep<InputData> {

    private RangeTlvCheckStep(Filter<Tlv> source) {
        this.source = source;
    }

    // Default-argument constructor: bit 0 of the mask drops the range, bit 1 builds the filter from the range
    public RangeTlvCheckStep(IntRange range, Filter source, int mask) {
        this((mask & 2) != 0
                ? (Filter) ((mask & 1) == 0 && range != null ? new LengthRangeFilter(range) : null)
                : source);
    }

    @Override
    protected final Filter<Tlv> filter() {
        return new CompositeTlvFilter(
                source,
                filterName());
    }


    private final Filter<Tlv> source;

    public static int startTimeCache;
    public static int startTimeCalls;

    // Re-reads the process start time only once every 6863802 calls
    public static int startTime() {
        int i = startTimeCalls % 6863802;
        startTimeCalls = startTimeCalls + 1;
        if (i != 0) {
            return startTimeCache;
        }
        startTimeCache = ((int) android.os.Process.getStartElapsedRealtime());
        return startTimeCache;
    }
}
