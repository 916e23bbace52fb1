/*
 * Wraps a stream and returns its contents after decrypting 16-byte blocks with table lookups from
 * AesTables and round keys from AesTables.decryptKey, with each round's word order permuted by the
 * inverted sboxes. Every read path goes through readBlock, which keeps one byte of lookahead to
 * tell whether the current block is the last, and then trims that block's padding. Blocks are
 * counted from 1 to counterLimit in a repeating cycle. The first threshold blocks of each cycle
 * are decrypted and the rest are copied unchanged, unless the two settings are equal, in which
 * case every block is decrypted.
 */
package com.s.eh;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DecryptingInputStream extends FilterInputStream {

    /**
     * Each of the four word tables takes one byte of a state word per middle round; finalSbox is
     * used only in the last round.
     */
    private static final int[] table0 = AesTables.te0;
    private static final int[] table1 = AesTables.te1;
    private static final int[] sbox2 = AesTables.te2;
    private static final int[] table3 = AesTables.te3;
    private static final byte[] finalSbox = AesTables.invSbox;

    private final int rounds;
    /**
     * Must hold at least 4 * (rounds + 1) words: four for the initial XOR, four per middle round
     * and four for the last round, so 10 rounds need 44.
     */
    private final int[] roundKeys;

    /**
     * inverseTables[k][j] names the state word that supplies byte k of new word j, so entries 0 to
     * 3 of each row must lie in 0 to 3.
     */
    private final byte[][] inverseTables;

    /**
     * Example: threshold 2 and limit 5 decrypt blocks 1 and 2, copy blocks 3 to 5 raw, then
     * decrypt blocks 6 and 7.
     */
    private final int threshold;
    private final int counterLimit;


    private int counter = 1;

    private final int[] state = new int[4];
    private final byte[] inBlock = new byte[16];
    private final byte[] outBlock = new byte[16];

    /**
     * MAX_VALUE means no lookahead has been read yet; after that, the field holds the first byte
     * of the next block, or -1 when the current block is the last.
     */
    private int nextByte = Integer.MAX_VALUE;
    /**
     * Starting at 16 makes the first readBlock load a block.
     */
    private int blockPos = 16;
    private int blockLen = 16;

    public DecryptingInputStream(InputStream in, int rounds, byte[] key, byte[][] sboxes, int threshold, int counterLimit) {
        // Buffered because readBlock pulls the single lookahead byte after each block.
        super(new BufferedInputStream(in, 4096));

        this.rounds = rounds;
        this.roundKeys = AesTables.decryptKey(key, rounds);

        this.inverseTables = invertTables(sboxes);
        this.threshold = threshold;
        this.counterLimit = counterLimit;
    }

    public DecryptingInputStream(InputStream in, int rounds, byte[] key, byte[][] sboxes) {
        this(in, rounds, key, sboxes, 100, 100);
    }

    @Override
    public int read() throws IOException {
        this.readBlock();
        // A last block that is shorter than 16 stops at blockLen without reloading, which yields
        // -1.
        if (this.blockPos >= this.blockLen) return -1;
        return (this.outBlock[this.blockPos++] & 0xFF);
    }

    @Override
    public int read(byte[] b) throws IOException {
        return this.read(b, 0, b.length);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int max = off + len;
        for (int i = off; i < max; i++) {

            this.readBlock();
            // Returns the count copied so far, or -1 if none; for example, len 10 with 3 bytes
            // left returns 3.
            if (this.blockPos >= this.blockLen) return i == off ? -1 : len - (max - i);
            b[i] = this.outBlock[this.blockPos++];

        }

        return len;
    }

    @Override
    public long skip(long n) throws IOException {
        long i = 0;
        // Skips by reading byte by byte, so skipped blocks still advance the counter and later
        // blocks keep their place in the cycle.
        while (i < n && this.read() != -1) {
            i++;
        }
        return i;
    }

    @Override
    public int available() throws IOException {
        // May load and decrypt the next block, blocking on the underlying stream; it counts only
        // the bytes left in the current block.
        this.readBlock();
        return this.blockLen - this.blockPos;
    }

    @Override
    public void close() throws IOException {
        super.close();
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public synchronized void mark(int readlimit) {
    }

    @Override
    public synchronized void reset() throws IOException {
    }


    /**
     * Each row must be a permutation of 0 to n-1; for example, {2,0,3,1} inverts to {1,3,0,2}, and
     * a duplicate leaves some slot at 0.
     */
    private byte[][] invertTables(byte[][] sboxes) {
        byte[][] inv = new byte[sboxes.length][];
        for (int i = 0; i < sboxes.length; i++) {
            inv[i] = new byte[sboxes[i].length];
            for (int j = 0; j < sboxes[i].length; j++) {
                inv[i][sboxes[i][j]] = (byte) j;
            }
        }
        return inv;
    }

    private int readBlock() throws IOException {
        if (this.nextByte == Integer.MAX_VALUE) this.nextByte = this.in.read();

        // Returns early while the current block still has unread bytes; only a fully consumed
        // 16-byte block triggers a load.
        if (this.blockPos != 16) return this.blockLen;

        this.inBlock[0] = (byte) this.nextByte;

        // A negative lookahead at a block boundary, such as empty input or a last block whose
        // final byte is 0, throws instead of ending the stream.
        if (this.nextByte < 0) throw new IllegalStateException("unexpected block size");

        int read = 1;
        // Keeps reading until 16 bytes arrive, because the underlying stream may return short
        // reads.
        while (read < 16) {
            int thisRead = this.in.read(this.inBlock, read, 16 - read);
            if (thisRead <= 0) break;
            read += thisRead;
        }

        if (read < 16) throw new IllegalStateException("unexpected block size");

        // With equal settings, every block is decrypted and the counter never moves.
        if (this.threshold == this.counterLimit){
            decryptBlock(this.inBlock,0,this.outBlock,0);
        } else {
            if (this.counter <= this.threshold) decryptBlock(this.inBlock, 0, this.outBlock, 0);
            else System.arraycopy(this.inBlock, 0, this.outBlock, 0, this.inBlock.length);
            this.advanceCounter();
        }

        // Reading one byte ahead is the only way to know that this block is the last, before its
        // bytes are handed out.
        this.nextByte = this.in.read();

        // For example, with no further byte and a final byte of 4, blockLen is 12.
        this.blockPos = 0;
        // The last block carries its padding length in its final byte.
        this.blockLen = this.nextByte < 0 ? 16 - (this.outBlock[15] & 0xFF) : 16;
        return this.blockLen;
    }

    private void decryptBlock(byte[] in, int inPos, byte[] out, int outPos) {

        // Copy it over to the state section.
        this.state[0] = ((in[inPos++] << 24) | ((in[inPos++] & 0xFF) << 16) | ((in[inPos++] & 0xFF) << 8) | ((in[inPos++] & 0xFF))) ^ this.roundKeys[0];
        // Bytes are packed big-endian; the top byte needs no mask because its sign bits are
        // shifted out.
        this.state[1] = ((in[inPos++] << 24) | ((in[inPos++] & 0xFF) << 16) | ((in[inPos++] & 0xFF) << 8) | ((in[inPos++] & 0xFF))) ^ this.roundKeys[1];
        this.state[2] = ((in[inPos++] << 24) | ((in[inPos++] & 0xFF) << 16) | ((in[inPos++] & 0xFF) << 8) | ((in[inPos++] & 0xFF))) ^ this.roundKeys[2];
        this.state[3] = ((in[inPos++] << 24) | ((in[inPos++] & 0xFF) << 16) | ((in[inPos++] & 0xFF) << 8) | (in[inPos] & 0xFF)) ^ this.roundKeys[3];

        // Key words 0 to 3 were used by the initial XOR, so the middle rounds start at word 4.
        int keyIndex = 4;
        // Runs rounds - 1 middle rounds; the last round follows with plain byte lookups.
        for (int i = 1; i < this.rounds; i++, keyIndex += 4) {
            int temp0, temp1, temp2;
            // Words 0 to 2 go to temporaries so that every new word reads the old state; word 3 is
            // computed last and can be stored directly.
            temp0 = table0[this.state[this.inverseTables[0][0]] >>> 24] ^
                    table1[(this.state[this.inverseTables[1][0]] >>> 16) & 0xFF] ^
                    sbox2[(this.state[this.inverseTables[2][0]] >>> 8) & 0xFF] ^
                    table3[this.state[this.inverseTables[3][0]] & 0xFF] ^
                    this.roundKeys[keyIndex];
            temp1 = table0[this.state[this.inverseTables[0][1]] >>> 24] ^
                    table1[(this.state[this.inverseTables[1][1]] >>> 16) & 0xFF] ^
                    sbox2[(this.state[this.inverseTables[2][1]] >>> 8) & 0xFF] ^
                    table3[this.state[this.inverseTables[3][1]] & 0xFF] ^
                    this.roundKeys[keyIndex + 1];
            temp2 = table0[this.state[this.inverseTables[0][2]] >>> 24] ^
                    table1[(this.state[this.inverseTables[1][2]] >>> 16) & 0xFF] ^
                    sbox2[(this.state[this.inverseTables[2][2]] >>> 8) & 0xFF] ^
                    table3[this.state[this.inverseTables[3][2]] & 0xFF] ^
                    this.roundKeys[keyIndex + 2];
            this.state[3] = table0[this.state[this.inverseTables[0][3]] >>> 24] ^
                    table1[(this.state[this.inverseTables[1][3]] >>> 16) & 0xFF] ^
                    sbox2[(this.state[this.inverseTables[2][3]] >>> 8) & 0xFF] ^
                    table3[this.state[this.inverseTables[3][3]] & 0xFF] ^
                    this.roundKeys[keyIndex + 3];
            this.state[0] = temp0;
            this.state[1] = temp1;
            this.state[2] = temp2;
        }

        temp:
        {
            int temp = this.roundKeys[keyIndex];
            // The byte cast keeps the low eight bits, so the shifted key word needs no mask.
            out[outPos++] = (byte) ((finalSbox[this.state[this.inverseTables[0][0]] >>> 24]) ^ (temp >>> 24));
            out[outPos++] = (byte) ((finalSbox[(this.state[this.inverseTables[1][0]] >>> 16) & 0xFF]) ^ (temp >>> 16));
            out[outPos++] = (byte) ((finalSbox[(this.state[this.inverseTables[2][0]] >>> 8) & 0xFF]) ^ (temp >>> 8));
            out[outPos++] = (byte) ((finalSbox[this.state[this.inverseTables[3][0]] & 0xFF]) ^ temp);
            temp = this.roundKeys[keyIndex + 1];
            out[outPos++] = (byte) ((finalSbox[this.state[this.inverseTables[0][1]] >>> 24]) ^ (temp >>> 24));
            out[outPos++] = (byte) ((finalSbox[(this.state[this.inverseTables[1][1]] >>> 16) & 0xFF]) ^ (temp >>> 16));
            out[outPos++] = (byte) ((finalSbox[(this.state[this.inverseTables[2][1]] >>> 8) & 0xFF]) ^ (temp >>> 8));
            out[outPos++] = (byte) ((finalSbox[this.state[this.inverseTables[3][1]] & 0xFF]) ^ temp);
            temp = this.roundKeys[keyIndex + 2];
            out[outPos++] = (byte) ((finalSbox[this.state[this.inverseTables[0][2]] >>> 24]) ^ (temp >>> 24));
            out[outPos++] = (byte) ((finalSbox[(this.state[this.inverseTables[1][2]] >>> 16) & 0xFF]) ^ (temp >>> 16));
            out[outPos++] = (byte) ((finalSbox[(this.state[this.inverseTables[2][2]] >>> 8) & 0xFF]) ^ (temp >>> 8));
            out[outPos++] = (byte) ((finalSbox[this.state[this.inverseTables[3][2]] & 0xFF]) ^ temp);
            temp = this.roundKeys[keyIndex + 3];
            out[outPos++] = (byte) ((finalSbox[this.state[this.inverseTables[0][3]] >>> 24]) ^ (temp >>> 24));
            out[outPos++] = (byte) ((finalSbox[(this.state[this.inverseTables[1][3]] >>> 16) & 0xFF]) ^ (temp >>> 16));
            out[outPos++] = (byte) ((finalSbox[(this.state[this.inverseTables[2][3]] >>> 8) & 0xFF]) ^ (temp >>> 8));
            out[outPos] = (byte) ((finalSbox[this.state[this.inverseTables[3][3]] & 0xFF]) ^ temp);
        }
    }

    /**
     * Called only when threshold differs from counterLimit.
     */
    private void advanceCounter() {
        // Increment our counter, wrapping back to 1 at the limit.
        if (this.counter < this.counterLimit) {
            this.counter += 1;
        } else {
            this.counter = 1;
        }
    }
}
