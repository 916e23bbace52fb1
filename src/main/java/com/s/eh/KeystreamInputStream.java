package com.s.eh;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads blocks from an underlying input stream and XORs them with a
 * keystream taken from two generator states. The last byte of the final
 * block holds the padding length.
 */
public class KeystreamInputStream extends FilterInputStream {
    private int counter = 1;
    private int nextByte = Integer.MAX_VALUE;
    private short stateIndex;
    private final int blockSize;
    private byte[] block;
    // Generator states
    private long[] stateA;
    private long[] stateB;
    
    private int position;
    private int limit;
    private final int firstCounter, lastCounter;

    /**
     * Constructs a new stream using the specified key.
     */
    public KeystreamInputStream(InputStream stream, int keyA, int keyB, short _blockSize, int keyC, int mask,
        int firstCounter, int lastCounter) throws IOException {
            
        super(new BufferedInputStream(stream, 4096));
        // Block size is clamped to 4..8 bytes
        this.blockSize = Math.min(Math.max(_blockSize, 4), 8);
        this.block = new byte[this.blockSize];
        this.stateA = new long[4];
        this.stateB = new long[4];
        this.position = this.blockSize;
        this.limit = this.blockSize;
        
        this.stateA = StateGenerator.initState(keyA ^ mask, this.blockSize ^ mask);
        this.stateB = StateGenerator.initState(keyB ^ mask, keyC ^ mask);
        
        this.firstCounter = firstCounter;
        this.lastCounter = lastCounter;
    }

    /**
     * Constructs a new stream using the specified key.
     */
    public KeystreamInputStream(InputStream stream, int keyA, int keyB, short _blockSize, int keyC, int mask)
        throws IOException {

        this(stream, keyA, keyB, _blockSize, keyC, mask, 100, 100);
    }

    /**
     * Implements InputStream.read().
     */
    @Override
    public int read() throws IOException {
        fillBuffer();
        
        if (position >= limit) {
            return -1;
        } else {
            return block[position++] & 0xFF;
        }
    }
    
    /**
     * Overrides InputStream.read(byte[], int, int).
     */
    @Override
    public int read(byte[] target, int offset, int length) throws IOException {
        int max = offset + length;
        for (int i = offset; i < max; i++) {
            fillBuffer();
            
            if (position >= limit) {
                return (i == offset) ? -1 : length - (max - i);
            } else {
                target[i] = block[position++];
            }
        }
        return length;
    }
    
    /**
     * Overrides InputStream.skip(long).
     */
    @Override
    public long skip(long n) throws IOException {
        long count = 0;
        while (count < n && read() != -1) {
            count++;
        }
        return count;
    }
    
    /**
     * Overrides InputStream.available().
     */
    @Override
    public int available() throws IOException {
        fillBuffer();
        return limit - position;
    }
    
    /**
     * Overrides InputStream.markSupported(); marking is not supported.
     */
    @Override
    public boolean markSupported() {
        return false;
    }
    
    /**
     * Advances the generator and XORs the buffered block with the bytes
     * of the current state word.
     */
    private void mixBlock() {
        StateGenerator.advanceState(stateA, stateB, stateIndex);
        for (int i = 0; i < blockSize; i++) {
            // XOR with byte i of the state word
            block[i] ^= (byte) (stateA[stateIndex] >> (i * 8) & 0xFF);
        }
        stateIndex = (short) ((stateIndex + 1) % 4);
    }
    
    /**
     * Loads and unmasks the next block once the current one is used up.
     * Returns the end of the readable bytes in the block.
     */
    private int fillBuffer() throws IOException {
        if (nextByte == Integer.MAX_VALUE) {
            nextByte = in.read();
        }
        
        if (position == blockSize) { // buffer was empty, is there more data?
            block[0] = (byte) nextByte;
            int offset = 1; // 1st byte loaded already
            
            if (nextByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            
            int n;
            do {
                n = in.read(block, offset, blockSize - offset);
                if (n <= 0) break;
                offset += n;
            } while (offset < blockSize);
            
            if (offset < blockSize) {
                throw new IllegalStateException("unexpected block size");
            }
            
            // Either every block is mixed, or only the first firstCounter
            // blocks of each period of lastCounter blocks
            if (firstCounter == lastCounter) {
                mixBlock();
            } else {
                if (counter <= firstCounter) mixBlock();
                advanceCounter();
            }
            
            nextByte = in.read();
            position = 0;
            limit = (nextByte < 0) ? blockSize - (block[blockSize - 1] & 0xFF)
                : blockSize;
        }
        
        return limit;
    }
    
    /**
     * Cycles the block counter from 1 to lastCounter.
     */
    private void advanceCounter() {
        if (counter < lastCounter) {
            counter++;
        } else {
            counter = 1;
        }
    }
}
