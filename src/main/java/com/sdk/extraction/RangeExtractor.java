package com.sdk.extraction;

/** Copies a range of bytes, giving zeros instead of failing when the range is outside the data. */
public interface RangeExtractor {
    byte[] copyRange(byte[] source, int from, int to);
}
