/*
 * Decrypts a stream of fixed-size blocks, xoring each with the low bytes of one 64-bit word from a
 * key state that StateMixer advances per block. A one-byte look-ahead tells fillBuffer when the
 * current block is the last, whose final decrypted byte says how many trailing bytes to drop.
 * Every read, skip and available call goes through fillBuffer, so data is consumed strictly in
 * order and the key state never rewinds.
 */
package com.d.c;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DecryptingInputStream extends FilterInputStream {
    private byte[] buffer;
    private int bufferLimit;
    private int bufferPos;
    private final int blockSize;
    private int blockCounter;
    private final int rekeyPeriod;
    private final int cycleLength;
    private long[] keyState;
    private long[] mixKey;
    private short keyIndex;
    private int nextByte;

    public DecryptingInputStream(InputStream decInps, int key1, int key2, short fsz, int seed1, int seed2, int revko, int larena) throws IOException {
        super(new BufferedInputStream(decInps, 4096));
        this.blockCounter = 1;
        // MAX_VALUE marks that no look-ahead byte has been read yet.
        this.nextByte = Integer.MAX_VALUE;
        // Clamped to 4..8 so a block never needs more than one 64-bit key word.
        this.blockSize = Math.min(Math.max(fsz, 4), 8);
        this.buffer = new byte[this.blockSize];
        this.keyState = new long[4];
        this.mixKey = new long[4];
        this.bufferLimit = this.blockSize;
        this.bufferPos = this.bufferLimit;
        this.keyState = StateMixer.seedState(key1 ^ seed2, this.blockSize ^ seed2);
        this.mixKey = StateMixer.seedState(key2 ^ seed2, seed1 ^ seed2);
        this.rekeyPeriod = revko;
        this.cycleLength = larena;
    }

    public DecryptingInputStream(InputStream decInps, int key1, int key2, short fsz, int seed1, int seed2) throws IOException {
        this(decInps, key1, key2, fsz, seed1, seed2, 100, 100);
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    private void applyKeyBlock() {
        // The state is mixed before use; byte i is xored with bits 8i to 8i+7 of the selected
        // word.
        StateMixer.mixState(this.keyState, this.mixKey, this.keyIndex);
        for (int i = 0; i < this.blockSize; i++) {
            byte[] bArr = this.buffer;
            bArr[i] = (byte) ((int) (((long) bArr[i]) ^ ((this.keyState[this.keyIndex] >> (i << 3)) & 255)));
        }
        this.keyIndex = (short) ((this.keyIndex + 1) % 4);
    }

    @Override
    public int read() throws IOException {
        fillBuffer();
        if (this.bufferPos >= this.bufferLimit) {
            return -1;
        }
        byte[] bArr = this.buffer;
        int i = this.bufferPos;
        this.bufferPos = i + 1;
        return bArr[i] & 255;
    }

    @Override
    public int read(byte[] target, int offs, int offsB) throws IOException {
        int offsC = offsB + offs;
        for (int i = offs; i < offsC; i++) {
            fillBuffer();
            if (this.bufferPos >= this.bufferLimit) {
                if (i == offs) {
                    return -1;
                }
                // Equals i - offs, the count copied before the stream ended.
                return offsB - (offsC - i);
            }
            byte[] bArr = this.buffer;
            int i2 = this.bufferPos;
            this.bufferPos = i2 + 1;
            target[i] = bArr[i2];
        }
        return offsB;
    }

    @Override
    public long skip(long n) throws IOException {
        long i = 0;
        // Skipped bytes are still decrypted so the key state stays aligned with the data.
        while (i < n && read() != -1) {
            i++;
        }
        return i;
    }

    @Override
    public int available() throws IOException {
        fillBuffer();
        return this.bufferLimit - this.bufferPos;
    }

    private int fillBuffer() throws IOException {
        if (this.nextByte == Integer.MAX_VALUE) {
            this.nextByte = this.in.read();
        }
        // Refills only after the whole block is consumed; after a short final block bufferPos
        // stays below blockSize, so end of stream persists.
        if (this.bufferPos == this.blockSize) {
            this.buffer[0] = (byte) this.nextByte;
            // Empty input, or reading on past a final block with a pad count of 0, reaches this
            // with nextByte -1 and throws.
            if (this.nextByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            int len = 1;
            do {
                int b = this.in.read(this.buffer, len, this.blockSize - len);
                if (b <= 0) {
                    break;
                }
                len += b;
            } while (len < this.blockSize);
            if (len < this.blockSize) {
                throw new IllegalStateException("unexpected block size");
            }
            // Equal values xor every block; otherwise each cycle xors only its first rekeyPeriod
            // blocks, e.g. 2 and 5 process blocks 1, 2, 6, 7.
            if (this.rekeyPeriod == this.cycleLength) {
                applyKeyBlock();
            } else {
                if (this.blockCounter <= this.rekeyPeriod) {
                    applyKeyBlock();
                }
                if (this.blockCounter < this.cycleLength) {
                    this.blockCounter++;
                } else {
                    this.blockCounter = 1;
                }
            }
            this.nextByte = this.in.read();
            this.bufferPos = 0;
            // At end of input the last byte is the pad count: blockSize 8 and a last byte of 3
            // return 5 bytes.
            this.bufferLimit = this.nextByte >= 0 ? this.blockSize : this.blockSize - (this.buffer[this.blockSize - 1] & 255);
        }
        return this.bufferLimit;
    }
}
