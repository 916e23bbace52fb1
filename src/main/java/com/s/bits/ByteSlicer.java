package com.s.bits;

/** Copies a range of bytes, giving zeros instead of failing when the range is outside the data. */
public interface ByteSlicer {
    byte[] copyRange(byte[] source, int from, int to);
}
