package com.s.eh;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decrypts an underlying input stream when it is read from. Bytes read
 * from this stream are pulled from an underlying input stream and
 * decrypted block by block, in ECB mode or, when the mode is 2, in CBC mode.
 */
public class BlockModeInputStream extends FilterInputStream {
    private static final int BLOCK_SIZE = 8;
    private final int rounds;
    private int counter = 1;
    private int nextByte = Integer.MAX_VALUE;    
    private byte[] block = new byte[BLOCK_SIZE];
    private byte[] iv = new byte[BLOCK_SIZE]; // used for CBC
    private KeySchedule schedule;
    private byte[] ivCopy = new byte[BLOCK_SIZE];
    private int[] work = new int[2];
    private int position = BLOCK_SIZE;
    private int limit = BLOCK_SIZE; 
    private int mode;
    private final int firstCounter, lastCounter;

    /**
     * Constructs a new stream using the specified key.
     */
    public BlockModeInputStream(InputStream stream, int[] key, byte[] iv,
        int rounds, boolean vectorize, int mode, int firstCounter,
        int lastCounter) throws IOException {
            
        super(new BufferedInputStream(stream, 4096));
        
        this.rounds = Math.min(Math.max(rounds, 3), 16);
        
        this.mode = mode; // 2 selects CBC chaining, anything else ECB
        if (mode == 2) {
            System.arraycopy(iv, 0, this.iv, 0, BLOCK_SIZE);
        }

        this.schedule = new KeySchedule(key, this.rounds, true, vectorize);
        
        this.firstCounter = firstCounter;
        this.lastCounter = lastCounter;
    }

    /**
     * Constructs a new stream using the specified key.
     */
    public BlockModeInputStream(InputStream stream, int[] key, byte[] iv,
        int rounds, boolean vectorize, int mode) throws IOException {

        this(stream, key, iv, rounds, vectorize, mode, 100, 100);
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
     * Decrypt a block in-place
     */
    private void decryptBlock() {
        if (mode == 2) {
            System.arraycopy(block, 0, ivCopy, 0, block.length);
        }
        
        FeistelCipher.process(
            ((block[0] << 24) & 0xFF000000) +
            ((block[1] << 16) & 0x00FF0000) +
            ((block[2] << 8)  & 0x0000FF00) +
                (block[3] & 0x000000FF),
            ((block[4] << 24) & 0xFF000000) +
            ((block[5] << 16) & 0x00FF0000) +
            ((block[6] << 8)  & 0x0000FF00) +
                (block[7] & 0x000000FF),
            false, rounds, schedule.keys, schedule.sBoxes, work);
            
        int left = work[0];
        int right = work[1];
        
        block[0] = (byte) (left >> 24);
        block[1] = (byte) (left >> 16);
        block[2] = (byte) (left >> 8);
        block[3] = (byte) left;
        
        block[4] = (byte) (right >> 24);
        block[5] = (byte) (right >> 16);
        block[6] = (byte) (right >> 8);
        block[7] = (byte) right;
        
        if (mode == 2) {
            xorWithIv();
            System.arraycopy(ivCopy, 0, iv, 0, ivCopy.length);
        }
    }
    
    /**
     * XORs the block with the chaining vector.
     */
    private void xorWithIv() {
        for (int i = 0; i < BLOCK_SIZE; i++) {
            block[i] ^= iv[i];
        }
    }
    
    /**
     * Loads and decrypts the next block once the current one is used up.
     * Returns the end of the readable bytes in the block.
     */
    private int fillBuffer() throws IOException {
        if (nextByte == Integer.MAX_VALUE) {
            nextByte = in.read();
        }
        
        if (position == BLOCK_SIZE) { // buffer was empty, is there more data?
            block[0] = (byte) nextByte;
            int offset = 1; // 1st byte loaded already
            
            if (nextByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            
            int n;
            do {
                n = in.read(block, offset, BLOCK_SIZE - offset);
                if (n <= 0) break;
                offset += n;
            } while (offset < BLOCK_SIZE);
            
            if (offset < BLOCK_SIZE) {
                throw new IllegalStateException("unexpected block size");
            }
            
            // Either every block is decrypted, or only the first firstCounter
            // blocks of each period of lastCounter blocks
            if (firstCounter == lastCounter) {
                decryptBlock();
            } else {
                if (counter <= firstCounter) decryptBlock();
                advanceCounter();
            }
            
            nextByte = in.read();
            position = 0;
            // The last byte of the final block holds the padding length
            limit = (nextByte < 0) ? BLOCK_SIZE - (block[BLOCK_SIZE - 1] & 0xFF)
                : BLOCK_SIZE;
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
