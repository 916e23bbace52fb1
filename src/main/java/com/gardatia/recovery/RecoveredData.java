/*
 * Splits a framed byte buffer into fields read in order through one shared cursor: four single
 * bytes, a nested dynamic-data block whose length comes from the fourth byte, a variable middle
 * part, a 20-byte chunk and a final byte. The nested block is handed to DynamicDataRecord with the
 * same reader and crypto flag. Every read is limited to the bytes left, so a short input gives
 * shorter or empty fields.
 */
package com.gardatia.recovery;

import com.gardatia.bytes.ByteRangeReader;
import com.gardatia.model.FramedResponse;
import com.s.dt.HexCodec;

import java.util.concurrent.atomic.AtomicInteger;

public final class RecoveredData implements FramedResponse {
    private final int headerLength;
    private final byte[] input;
    final byte[] chunkTwo;
    final DynamicDataRecord innerBuild;
    final byte[] chunkThree;
    private final AtomicInteger accumulator;
    private final ByteRangeReader source;
    private final byte[] chunkSeven;
    private final byte[] chunkOne;
    final byte[] chunkFour;
    final byte[] chunkFive;
    final byte[] chunkSix;

    public RecoveredData(byte[] input, ByteRangeReader source, boolean withCrypto) {
        this.input = input;
        this.source = source;
        this.accumulator = new AtomicInteger(0);
        // The 21 bytes that must stay after the middle part: the 20-byte chunk plus the final
        // byte.
        this.headerLength = 21;
        this.chunkOne = readChunk(1);
        this.chunkTwo = readChunk(1);
        this.chunkThree = readChunk(1);
        this.chunkFour = readChunk(1);
        // The fourth byte is read unsigned, so 0x90 means 144 bytes, not -112; with no fourth byte
        // the block is empty.
        this.innerBuild = new DynamicDataRecord(readChunk(this.chunkFour.length > 0 ? (this.chunkFour[0] & 0xFF) : 0), withCrypto, this.source);
        // everything left before the 20-byte chunk and the final byte
        this.chunkFive = readChunk(this.input.length - (this.accumulator.get() + this.headerLength));
        this.chunkSix = readChunk(20);
        this.chunkSeven = readChunk(1);
    }

    @Override
    public final byte[] getHeader() {
        return this.chunkOne;
    }

    @Override
    public final byte[] getFormat() {
        return this.chunkTwo;
    }

    @Override
    public final byte[] getTrailer() {
        return this.chunkSeven;
    }

    public final byte[] getHashAlgorithm() {
        return this.chunkThree;
    }

    /** The length byte of the dynamic data. */
    public final byte[] getAuthenticationCode() {
        return this.chunkFour;
    }

    public final DynamicDataRecord getDetails() {
        return this.innerBuild;
    }

    public final byte[] getPadding() {
        return this.chunkFive;
    }

    public final byte[] getHashResult() {
        return this.chunkSix;
    }

    // Reads the next chunkLength bytes (at most the bytes left) and advances the read position.
    private final byte[] readChunk(int chunkLength) {
        // A negative request, such as a middle part on a too-short input, is clamped to zero.
        int length = Math.max(0, Math.min(chunkLength, this.input.length - this.accumulator.get()));
        // Java evaluates the arguments left to right, so getAndAdd supplies the start before
        // advancing and get then supplies the end.
        return this.source.copyRange(this.input, this.accumulator.getAndAdd(length), this.accumulator.get());
    }

    @Override
    public final String toString() {
        // Prints the whole input buffer as hex, not the parsed fields.
        return HexCodec.toHex(this.input);
    }
}
