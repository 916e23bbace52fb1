package com.gardatia.bytes;

/** Copies a range of bytes, giving zeros instead of failing when the range is outside the data. */
public interface ByteRangeReader {
    byte[] copyRange(byte[] source, int from, int to);
}
