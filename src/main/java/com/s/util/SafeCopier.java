/*
 * Implements three range-copy interfaces with one copyRange that does not throw for a bad range;
 * instead a failed copy gives zeros sized to the requested span.
 */
package com.s.util;

import com.s.registry.Registry;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.ranges.RangesKt;

public final class SafeCopier implements com.sdk.extraction.RangeExtractor, com.gardatia.bytes.ByteRangeReader, com.s.bits.ByteSlicer {
    @Override
    public final byte[] copyRange(byte[] source, int from, int to) {
        // The size is clamped at zero: from 5 and to 2 gives 0 bytes, while from 2 and to 9 on a
        // 4-byte array fails the copy and gives 7 zeros.
        return copyRangeOrZeros(source, from, to, RangesKt.coerceAtLeast(to - from, 0));
    }

    // Falls back to a zero-filled array of fallbackSize bytes when the range cannot be copied.
    private static byte[] copyRangeOrZeros(byte[] source, int from, int to, int fallbackSize) {
        Object result;
        Result.Companion companion;
        Result.Companion companion2;
        try {
            companion = Result.Companion;
            result = ArraysKt.copyOfRange(source, from, to);
        } catch (Throwable th) {
            companion2 = Result.Companion;
            result = th;
        }

        // The catch stores the throwable itself in result, so its type is what tells failure from
        // success.
        Throwable failure = result instanceof Throwable ? (Throwable) result : null;
        if (failure != null) {
            Registry.Companion registry = Registry.companion;
            Object[] args = {from, to, source};
            result = new byte[fallbackSize];
        }
        return (byte[]) result;
    }
}
