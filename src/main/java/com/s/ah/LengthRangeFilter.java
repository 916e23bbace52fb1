package com.s.ah;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.s.filter.Filter;

import kotlin.ranges.IntRange;

/** Accepts a TLV whose length lies in the given range. */
public final class LengthRangeFilter implements Filter {
    private final IntRange range;

    public LengthRangeFilter(IntRange range) {
        this.range = range;
    }

    @Override
    public final boolean matches(Object param) {
        Tlv tlv = (Tlv) param;
        return range.contains(tlv.getLength());
    }
}
