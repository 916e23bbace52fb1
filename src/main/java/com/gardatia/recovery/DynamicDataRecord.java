package com.gardatia.recovery;

import com.gardatia.bytes.ByteRangeReader;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.ranges.IntRange;

public final class DynamicDataRecord {
    final byte[] chunkOne;
    final byte[] chunkTwo;
    final byte[] chunkThree;
    final int chunkLength;
    final byte[] chunkFour;
    final IntRange range;
    final byte[] input;
    private final int cryptoMaxLength;
    private final byte[] lengthChunk;
    private final byte[] payloadChunk;
    private final int offsetOne;
    private final int offsetTwo;
    private final int sigLength;
    private final int cryptoChunkLength;
    private final int cryptoLength;
    private final AtomicInteger accumulator;
    private final ByteRangeReader flagReader;
    private final boolean withCrypto;

    /**
     * Reads consecutive chunks: a length byte, that many payload bytes, one byte, 8 bytes, 20
     * bytes, then 20 more only with withCrypto. Short input gives shorter or empty trailing chunks
     * instead of an exception.
     */
    public DynamicDataRecord(byte[] input, boolean withCrypto, ByteRangeReader flagReader) {
        this.input = input;
        this.withCrypto = withCrypto;
        this.flagReader = flagReader;
        this.cryptoChunkLength = 20;
        this.sigLength = 8;
        this.offsetOne = 1;
        this.range = new IntRange(2, 8);
        this.offsetTwo = 1;
        this.cryptoMaxLength = 20;
        this.cryptoLength = this.withCrypto ? this.cryptoMaxLength : 0;
        this.accumulator = new AtomicInteger(0);
        // a one-byte length prefix followed by that many bytes
        this.lengthChunk = readChunk(this.offsetTwo);
        // Masking reads the length as 0 to 255, not as signed; 0x90 gives 144 rather than -112.
        this.chunkLength = this.lengthChunk.length > 0 ? (this.lengthChunk[0] & 0xFF) : 0;
        this.payloadChunk = readChunk(this.chunkLength);
        this.chunkOne = readChunk(this.offsetOne);
        this.chunkTwo = readChunk(this.sigLength);
        this.chunkThree = readChunk(this.cryptoChunkLength);
        this.chunkFour = this.withCrypto ? readChunk(this.cryptoLength) : new byte[0];
    }

    /** The whole dynamic data. */
    public final byte[] getContent() {
        return this.input;
    }

    /** The lengths the dynamic number may have. */
    public final IntRange getSelections() {
        return this.range;
    }

    /** The length the dynamic number has. */
    public final int getTarget() {
        return this.chunkLength;
    }

    /** The cryptogram information data byte. */
    public final byte[] getCountryCode() {
        return this.chunkOne;
    }

    /** The application cryptogram. */
    public final byte[] getResult() {
        return this.chunkTwo;
    }

    /** The transaction data hash code. */
    public final byte[] getExpectedHash() {
        return this.chunkThree;
    }

    /** The further summary read with data storage (empty without). */
    public final byte[] getStatus() {
        return this.chunkFour;
    }

    // Reads the next chunkLength bytes (at most the bytes left) and advances the read position.
    private final byte[] readChunk(int chunkLength) {
        // Clamps the length to between zero and the bytes left: a 10-byte input at position 8
        // asking for 20 reads 2. Arguments evaluate left to right, so getAndAdd passes the start
        // and the following get passes the new end.
        int length = Math.max(0, Math.min(chunkLength, this.input.length - this.accumulator.get()));
        return this.flagReader.copyRange(this.input, this.accumulator.getAndAdd(length), this.accumulator.get());
    }
}
